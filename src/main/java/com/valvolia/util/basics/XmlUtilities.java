package com.valvolia.util.basics;

/**
 * utilitaire pour travailler avec les XML
 */

public class XmlUtilities {
  /**
   * chaine d'inittialisation d'un document XML
   */
  public static String HEAD = "<?xml version=\"1.0\"?>\n";



  /**
   * Renvoie une ouverture d'une balise
   * @param strnodeName le nom de la balise
   * @return &lt;name&gt;
   */
  public static String open(String strnodeName) {
    return "<" + strnodeName + ">";
  }

  /**
   * Renvoie une fermeture d'une balise
   * @param strnodeName le nom de la balise
   * @return &lt;/name&gt;
   */
  public static String close(String strnodeName) {
    return "</" + strnodeName + ">";
  }

  /**
   * Renvoie un groupe balise qui s'ouvre et se referme (pas d'enfant)
   * @param strnodeName le nom de la balise
   * @return &lt;name /&gt;
   */
  public static String openClose(String strnodeName) {
    return "<" + strnodeName + " />";
  }

  /**
   * Renvoie un attribut à inserer dans une balise
   * @param name le nom de l'attribut
   * @param i la valeur à mettre
   * @return  name="i"
   */
  public static String attribute(String name, int i) {
    return " " + name + "=\"" + i + "\"";
  }

  /**
   * Renvoie un attribut à inserer dans une balise
   * @param name le nom de l'attribut
   * @param strVal la valeur à mettre, &amp; &lt; et &quot; y sont échappés
   * @return  name="strVal"
   */
  public static String attribute(String name, String strVal) {
    return " " + name + "=\"" + (strVal == null ? "null"
      : strVal.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")) + "\"";
  }

  /**
   * Renvoie un attribut à inserer dans une balise
   * @param name le nom de l'attribut
   * @param bin la valeur à mettre
   * @return  name="true" ou name="false"
   */
  public static String attribute(String name, boolean bin) {
    return " " + name + "=\"" + (bin ? "true" : "false") + "\"";
  }

  /**
   * Renvoie un groupe balise qui s'ouvre et se referme avec un enfant
   * @param name le nom de la balise
   * @param content le contenu de la balise
   * @return &lt;name&gt;content&lt;/name&gt;
   */
  public static String element(String name, String content) {
    return open(name) + content + close(name);
  }
}
