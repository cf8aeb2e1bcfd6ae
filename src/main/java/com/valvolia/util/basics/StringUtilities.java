package com.valvolia.util.basics;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/**
* StringUtilities est une bilbiothèque standard de fonctions de manipulation de chaines de caractéres.<BR>
*
* <BR>
*/
public class StringUtilities {
  public static final String EMPTY_STRING = "";
  public static final String PAD_SPACE = "                                                                                                    ";
  public static final String KEY_STRING = "";
  private static final Calendar calendar = Calendar.getInstance();

  /**
  * isStringNull retourne vrai si objet null ou chaine vide
  * @param str Chaine de caractere
  * @return vrai si null ou ""
  */
  public static boolean isStringNull(String str) {
    boolean ret;
    if (str == null) {
      ret = true;
    } else {
      ret = str.equals(EMPTY_STRING);
    }
    return ret;
  }
  /**
  * emptiedString retourne un chaine vide si null
  * @param str chaine
  * @return ""
  */
  public static String emptiedString(String str) {
    String ret;
    if (str == null) {
      ret = EMPTY_STRING;
    } else {
      ret = str;
    }
    return ret;
  }
  /**
  * @param str chaine
  * @param delim separateur
  * @return decoupe une chaine en chaines suivant le délimiteur
  */
  public static String[] parseString(String str, String delim) {
    StringTokenizer st = new StringTokenizer(str, delim);
    int nbelem = st.countTokens();
    String[] args = new String[nbelem];
    for (int x = 0; x < args.length; x++) {
      args[x] = st.nextToken();
    }
    return args;
  }

  /**
  * recherche dans une chaine une suite de caractere et la remplace par une autre
  * @param strInput chaine brut à retravailler
  * @param strToReplace la chaine à remplacer
  * @param strWithIt la chaine de remplacement
  * @return null si un des parametres est null, la chaine modifiee sinon
  */
  public static String replace(String strInput, String strToReplace, String strWithIt) {
    String ret = null;
    if ((strInput != null) && (strToReplace != null) && (strWithIt != null)) {
      String strLocalContent = "";
      int idx = 0;
      int lengthToReplace = strToReplace.length();
      int lengthInput = strInput.length();
      while(idx < lengthInput) {
        if (lengthInput >= (idx + lengthToReplace)) {
          String strCompare = strInput.substring(idx, idx + lengthToReplace);
          if ((lengthToReplace > 0) && strCompare.equals(strToReplace)) {
            strLocalContent = strLocalContent + strWithIt;
            idx = idx + lengthToReplace;
          } else {
            strLocalContent = strLocalContent + strInput.substring(idx, idx + 1);
            idx = idx + 1;
          }
        } else {
          strLocalContent = strLocalContent + strInput.substring(idx, idx + 1);
          idx = idx + 1;
        }
      }
      ret = strLocalContent;
    }
    return ret;
  }

  /**
   * enleve les caracteres non numeriques
   * @param strInput chaine à parser
   * @return chaine ne contenant que du numérique
   */
  public static String removeNonNumeric(String strInput) {
    String strOut = "";
    for (int i=0;i<strInput.length();i++) {
      if (Character.isDigit(strInput.charAt(i))) {
        strOut += strInput.charAt(i);
      }
    }
    return strOut;
  }

  /**
   * @param s le numerique en chaine
   * @return l'entier s'il existe 0 le cas contraire
   */
  public static int parseInt(String s) {
    int i;
    try {
      i = Integer.parseInt(s);
    } catch (NumberFormatException nfe) {
      i=0;
    }
    return i;
  }

  /**
  * lPad est une fonction de mise à gauche, d'une chaine avec un buffer
  * @param strContent le contenu à réadapter
  * @param size la taille à obtenir
  * @param strPad la chaine qui servira d'appoint, si strContent n'atteind pas size caracteres
  * @return null en cas d'impossible;  strContent correctement mis à gauche le cas contraire
  */
  public static String lPad(String strContent, int size, String strPad) {
    if ((strPad == null) || ((strPad != null) && (strPad.length() < size))) {
      return null;
    }
    String strBuffer;
    if (strContent != null) {
      strBuffer = strPad + strContent;
    } else {
      strBuffer = strPad;
    }
    return strBuffer.substring(strBuffer.length() - size);
  }
  /**
  * rPad est une fonction de mise à droite, d'une chaine avec un buffer
  * @param strContent le contenu à réadapter
  * @param size la taille à obtenir
  * @param strPad la chaine qui servira d'appoint, si strContent n'atteind pas size caracteres
  * @return null en cas d'impossible;  strContent correctement mis à droite le cas contraire
  */
  public static String rPad(String strContent, int size, String strPad) {
    if ((strPad == null) || ((strPad != null) && (strPad.length() < size))) {
      return null;
    }
    String strBuffer;
    if (strContent != null) {
      strBuffer = strContent + strPad;
    } else {
      strBuffer = strPad;
    }
    return strBuffer.substring(0, size);
  }
  /**
  * rPad est une fonction de mise à droite, d'une chaine avec espace
  * @param strContent le contenu à réadapter
  * @param size la taille à obtenir
  * @return null en cas d'impossible;  strContent correctement mis à droite le cas contraire
  */
  public static String rPad(String strContent, int size) {
    return rPad(strContent, size, PAD_SPACE);
  }

  /**
  * lPad est une fonction de mise à gauche, d'une chaine avec espace
  * @param strContent le contenu à réadapter
  * @param size la taille à obtenir
  * @return null en cas d'impossible;  strContent correctement mis à gauche le cas contraire
  */
  public static String lPad(String strContent, int size) {
    return lPad(strContent, size, PAD_SPACE);
  }
  /**
  * mets la premiere lettre en majuscule
  * @param str chaine
  */
  public static String prettyCase(String str) {
    return str.substring(0, 1).toUpperCase() + str.substring(1);
  }
  /**
  * supprime le debut de la chaine s'il correspond au prefixe donne
  * @param strContent contenu
  * @param strToReplace prefixe à supprimer
  * @return le contenu sans le prefixe strToReplace
  */
  public static String removeStart(String strContent, String strToReplace) {
    if (strContent.length() >= strToReplace.length()) {
      if (strContent.startsWith(strToReplace)) {
        return strContent.substring(strToReplace.length());
      }
      return strContent;
    }
    return strContent;
  }

  /**
  * @return Chaine representant la date du jour pour le nommage des fichers
  */
  public static synchronized String getDateTimeShort() {
    return getDateTimeShort(new Date());
  }

  /**
  * @return Chaine representant la date du parametre pour le nommage des fichers
  * @param dt Date à transcrire
  */
  public static synchronized String getDateTimeShort(java.util.Date dt) {
    calendar.setTime(dt);
    StringBuffer calString = new StringBuffer(calendar.get(Calendar.YEAR) + "-");
    String strPadd = lPad("" + (calendar.get(Calendar.MONTH) + 1), 2, "00");
    calString.append(strPadd + "-");
    strPadd = lPad("" + calendar.get(Calendar.DAY_OF_MONTH), 2, "00");
    calString.append(strPadd + " ");
    strPadd = lPad("" + calendar.get(Calendar.HOUR_OF_DAY), 2, "00");
    calString.append(strPadd + ":");
    strPadd = lPad("" + calendar.get(Calendar.MINUTE), 2, "00");
    calString.append(strPadd + ":");
    calString.append(lPad("" + calendar.get(Calendar.SECOND), 2, "00"));
    return calString.toString();
  }

  /**
   * Encapsule une chaine dans un objet
   * @param item chaine à transformer
   * @return un objet dont toString renvoie item
   **/
  public static Object makeObj(final String item) {
    return new Object() { public String toString() { return item; } };
  }

  /**
   * @return chaine encryptée
   * @param str chaine à lescrypter
   */
  public static String encrypt(String str) {
    StringBuffer sb = new StringBuffer();
    if (str == null) {
      return null;
    }
    for (int d = 0; d < str.length(); d++) {
      sb.insert(0,(char)(str.charAt(d) + (4 - d)));
    }
    return sb.toString();
  }

  /**
   * @return une chaine decryptee
   * @param str la chaine à decrypter
   */
  public static String decrypt(String str) {
    StringBuffer sb = new StringBuffer();
    if (str == null) {
      return null;
    } else {
      for (int d = 0; d < str.length(); d++) {
        sb.insert(0,(char)(str.charAt(d) - (5 - (str.length() - d))));
      }
    }
    return sb.toString();
  }
}
