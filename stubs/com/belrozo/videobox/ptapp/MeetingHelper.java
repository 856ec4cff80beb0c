/*
 * Stands in for the PT engine's meeting helper, the engine's entry for meeting actions started from
 * the main process. The conference app hands out one.
 */
package com.belrozo.videobox.ptapp;

public class MeetingHelper {
}
