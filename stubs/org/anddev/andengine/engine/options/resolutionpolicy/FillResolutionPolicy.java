// Stand-in for AndEngine GLES1's FillResolutionPolicy: the surface fills its parent.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
