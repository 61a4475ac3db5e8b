/*
 * Static values shared by the patch workers: the current download phase and the timing stamps.
 */
package com.ObreVio.MVC;

public class PatchState {

    public static int status;
    public static int phase;
    public static long endTime;
    public static long startTime;
}
