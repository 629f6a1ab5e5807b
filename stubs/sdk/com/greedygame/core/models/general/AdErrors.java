/* Stand-in for the ad mediation SDK (GreedyGame), not rebuilt here: only the members the app calls. */
package com.greedygame.core.models.general;

/**
 * Ad error; the stand-in's only one is "no fill".
 */
public class AdErrors {
}
