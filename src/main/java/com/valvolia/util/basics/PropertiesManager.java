package com.valvolia.util.basics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * gestion des valeurs de properties
 */
public class PropertiesManager {
  private static PropertiesManager instance = null;
  SortedMap props = null;
  private String fileName = null;

  private PropertiesManager(String path) {
    File file = new File(path);
    if (file.exists()) {
      fileName = file.getAbsolutePath();
      System.out.println("Reading properties from file " + fileName + "...");
    } else {
      File propFile = new File(path);
      try {
        System.out.println("File " + path + " does not exist. Creating a new Properties file...");
        propFile.createNewFile();
      } catch (IOException ei) {
        System.out.println(path + " file error. Please check installation.");
        ei.printStackTrace();
        System.exit(-1);
      }
      fileName = propFile.getAbsolutePath();
    }
    if (path != null) {
      props = new TreeMap();

      FileReader frProp = null;
      BufferedReader brProp = null;

      try {
        // import properties file
        frProp = new FileReader(path);
        brProp = new BufferedReader(frProp);
        StringBuffer properties = new StringBuffer();
        String line;
        while ((line = brProp.readLine()) != null) {
          if (!line.startsWith("#")) {
            int i = line.indexOf("=");
            if (i > 0) {
              String key = line.substring(0, i).trim();
              String value = line.substring(i + 1).trim();
              if (value.startsWith("'") && value.endsWith("'")) {
                value = value.substring(1, value.length() - 1);
              }
              props.put(key, value);
            }
          }
        }
      } catch (Exception ex) {
        System.out.print(path + " file error. Please check installation.");
        ex.printStackTrace();
        System.exit(-1);
      } finally {
        try {
          brProp.close();
        } catch (Exception exc) {
          exc.printStackTrace();
        }
        try {
          frProp.close();
        } catch (Exception exc) {
          exc.printStackTrace();
        }
      }
    } else {
      System.out.print("Properties file not initialized.");
      System.exit(-1);
    }
  }

  /**
  * initialisation
  */
  public static void init(String path) {
    instance = new PropertiesManager(path);
  }

  /**
  * @return String la variable associée à la clé
  */
  public static String getString(String cle) {
    return (String) instance.props.get(cle);
  }

  /**
  * @return String la variable associée à la clé ou à défaut une valeur par défaut
  */
  public static String getString(String cle, String strDefault) {
    String propVal = null;
    if (instance.props.containsKey(cle.trim())) {
      propVal = getString(cle);
    } else {
      propVal = strDefault;
    }
    return propVal;
  }

  /**
  * met une valeur à une clé, store l'écrit entre quotes si elle commence ou finit par un espace
  */
  public static void setString(String cle, String strVal) {
    instance.props.put(cle.trim(), strVal);
  }

  /**
  * met une valeur à une clé
  */
  public static void setBoolean(String cle, boolean value) {
    setString(cle, value ? "TRUE" : "FALSE");
  }

  /**
  * @return boolean la variable associée à la clé ou à défaut une valeur par défaut
  */
  public static boolean getBoolean(String cle, boolean defaultVal ) {
    boolean ret;
    String strVal = getString(cle, (defaultVal ? "TRUE" : "FALSE"));
    strVal = strVal.toUpperCase();
    ret = strVal.equals("TRUE") || strVal.equals("1") || strVal.equals("YES");
    return ret;
  }

  /**
  * met une valeur à une clé
  */
  public static void setInt(String cle, int value) {
    setString(cle, ""+value);
  }

  /**
  * @return int la variable associée à la clé ou à défaut une valeur par défaut
  */
  public static int getInt(String cle, int defaultVal ) {
    int ret = 0;
    String strVal = getString(cle, ""+defaultVal);

    try {
      ret = Integer.parseInt(strVal);
    } catch (NumberFormatException e){
      throw new NumberFormatException (
        strVal + " is an invalid integer value for key " + cle + " in file " + instance.fileName
      );
    }
    return ret;
  }

  /**
  * met une valeur à une clé
  */
  public static void setDouble(String cle, double value) {
    setString(cle, ""+value);
  }

  /**
  * @return double la variable associée à la clé ou à défaut une valeur par défaut
  */
  public static double getDouble(String cle, double defaultVal ) {
    double ret = 0;
    String strVal = getString(cle, ""+defaultVal);
    try {
      ret = Double.parseDouble(strVal);
    } catch (NumberFormatException e){
      throw new NumberFormatException (
        strVal + " is an invalid double value for key " + cle + " in file " + instance.fileName
      );
    }
    return ret;
  }

  /**
  * @return Iterator les valeurs des clés commençant par un préfixe donné étant au format XXXX.0 XXXX.1
  * Si aucune clé alors l'iterateur est vide
  */
  public static Iterator getProperties(String prefix) {
    String c;
    int i=0;
    ArrayList ret=new ArrayList();
    while ((c = getString(prefix + "." + i, null)) != null) {
      ret.add(c);
      i++;
    }
    return ret.iterator();
  }

  /**
  * @param ite valeurs à inserer en valeur des clés suivant la norme XXXX.0 XXXX.1 etc.
  */
  public static void setProperties(String prefix, Iterator ite) {
    int i=0;
    while (ite.hasNext()) {
      String ts = (String) ite.next();
      setString(prefix + "." + i, ts);
      i++;
    }
    // puis nettoie jusqu'a 10 valeurs pas remplis
    for (int j=i; j<i+10; j++) {
      remove(prefix + "." + j);
    }
  }

  /**
  * @return String la variable décryptée associée à la clé
  */
  public static String getCryptedString(String cle) {
    return StringUtilities.decrypt(getString(cle));
  }

  /**
  * @return String la variable décryptée associée à la clé ou à défaut une valeur par défaut
  */
  public static String getCryptedString(String cle, String strDefault) {
    String propVal = null;
    String encret = getString(cle);
    if (encret == null) {
      propVal = strDefault;
    } else {
      propVal = StringUtilities.decrypt(encret);
    }
    return propVal;
  }

  /**
  * met une valeur à une clé et encrypte la valeur
  */
  public static void setCryptedString(String cle, String crypt) {
    setString(cle, StringUtilities.encrypt(crypt));
  }

  /**
  * vire une clé
  */
  public static void remove(String cle) {
    instance.props.remove(cle);
  }

  /**
  * sauvegarde le fichier properties
  */
  public static void store() {
    FileWriter fwProp = null;
    try {
      fwProp = new FileWriter(instance.fileName);
      BufferedWriter bwProp = new BufferedWriter(fwProp);
      bwProp.write("# " + instance.fileName + " Application Properties\n");
      bwProp.write("# " + new Date() + "\n");
      Iterator ite = instance.props.entrySet().iterator();
      while (ite.hasNext()) {
        Map.Entry crt = (Map.Entry) ite.next();
        String strVal = (String) crt.getValue();
        if (strVal.startsWith(" ") || strVal.endsWith(" ")) {
          strVal = "'" + strVal + "'";
        }
        bwProp.write(crt.getKey() + "=" + strVal + "\n");
      }
      bwProp.close();
      fwProp.close();
    } catch (FileNotFoundException fnfe) {
        fnfe.printStackTrace();
    } catch (IOException ioe) {
        ioe.printStackTrace();
    } finally {
      try {
        if (fwProp != null) fwProp.close();
      } catch (IOException exc) {
        exc.printStackTrace();
      }
    }
  }
}
