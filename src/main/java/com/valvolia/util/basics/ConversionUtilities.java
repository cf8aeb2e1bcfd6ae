package com.valvolia.util.basics;

/**
* Fonctions utilitaires portant sur les "C"onversions classiques.
* <br>
* Ces fonctions varient des représentations sous chaine buffer à des nombres abstraits.
* <br>On a en représentation interne, des valeurs numériques en octet et un unsigned byte peut donc avoir la valeur 255 car c'est bien la valeur maximale que peut contenir un octet (8bits). Un unsigned byte n'a donc pas la valeur 256 comme on pourrait le croire. L'octet prenant pour valeur min -128.
* <br>Un signed byte peut donc avoir comme valeur de -128 à 127.
*<br>Au final et quelque soit la représentation abstraite que l'on donne aux numéros ou aux buffers de numéros, un programmeur manipulera un signed byte.
* <br>He oui, au bout de la prise c'est du binaire.
*/
public class ConversionUtilities {
  /**
  * Retourne une chaine reprenant la valeur du byte en hexadécimal.
  * <br>En java, une valeur d'un byte est signee, donc de -128 à 127.
  * <br>Une valeur negative est convertie en sa valeur non signee (ajout de 256).
  * @param b l'octet à convertir
  * @return chaine reprenant le nb en Hexa, mis en forme sur 2 caractères
  */
  public static String getHexaRepresentation (byte b) {
    String s;
    if (b < 0) {
      s = StringUtilities.lPad(Integer.toString(0x100+b, 16), 2, "00");
    } else {
      s = StringUtilities.lPad(Integer.toString(b, 16), 2, "00");
    }
    return s;
  }

  /**
  * @returns une chaine reprenant la valeur de l'entier en hexadécimal.
  * <br> Si l'entier est négatif, la valeur retournée ne sera pas correcte
  * car convertie directement.
  * @param i l'entier à convertir
  * @return chaine reprenant le nb en Hexa, mis en forme sur 2 caractères
  */
  public static String getHexaRepresentation (int i) {
    return StringUtilities.lPad(Integer.toString(i, 16), 2, "00");
  }

  /**
  * @returns une chaine reprenant la valeur de l'entier en binaire.
  * <br> Une valeur negative est convertie comme un octet signe (ajout de 256).
  * @param i l'entier à convertir
  * @return chaine reprenant le nb en Binaire, mis en forme sur page de 8 caractères
  */
  public static String getBinaryRepresentation (int i) {
    String s;
    if (i < 0) {
      s = StringUtilities.lPad(Integer.toString(0x100+i, 2), 8, "00000000");
    } else {
      s = StringUtilities.lPad(Integer.toString(i, 2), 8, "00000000");
    }
    return s;
  }

  /**
  * @param s la représentation hexadécimale
  * @return La valeur Hexa recuperee est retournee un entier. Pas de gestion de cast en signe byte.
  */
  public static int fromHexaRepresentation (String s) {
    return Integer.parseInt(s, 16);
  }

  /**
  * @param s la représentation binaire
  * @return La valeur Binaire recuperee est retournee un entier. Pas de gestion de cast en signe byte.
  */
  public static int fromBinaryRepresentation (String s) {
    return Integer.parseInt(s, 2);
  }
}
