// Stand-in for AndEngine's PathModifier: only its Path, which holds the points the game gives it.
package org.andengine.entity.modifier;

public class PathModifier {
    public static class Path {
        private final float[] mCoordinatesX;
        private final float[] mCoordinatesY;

        public Path(final float[] pCoordinatesX, final float[] pCoordinatesY) {
            this.mCoordinatesX = pCoordinatesX;
            this.mCoordinatesY = pCoordinatesY;
        }
    }
}
