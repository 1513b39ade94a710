/*
 * Holds one permission-name constant, JPUSH_MESSAGE, in a nested permission class.
 */
package com.allatra;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.airwing.label.permission.JPUSH_MESSAGE";
  }
}
