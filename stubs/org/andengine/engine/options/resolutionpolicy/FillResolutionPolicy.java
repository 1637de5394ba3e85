// Stand-in for AndEngine's FillResolutionPolicy: the surface view fills its parent and the engine stretches the camera over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
