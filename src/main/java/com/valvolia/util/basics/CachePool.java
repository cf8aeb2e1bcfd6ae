/*
 * Declares a pool backed by a sorted map, which the constructor creates empty, and an inner
 * element type that records when it was created.
 */
package com.valvolia.util.basics;

import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

/**
* Modelisation d'un pool d'objet.
*
*/
public class CachePool {
  private SortedMap pool;

  private class CachedElement implements Comparable {
    private Object elem;
    private Date lastAccess;
    CachedElement(Object o) {
      lastAccess = new Date();
    }

    /**
     * Only a Date argument is compared with the access time; any other argument gives 1.
     */
    public int compareTo(Object o) {
      if  (o instanceof Date) {
        return lastAccess.compareTo((Date) o);
      }
      return 1;
    }
  }
  public CachePool() {
    pool = new TreeMap();
  }


}
