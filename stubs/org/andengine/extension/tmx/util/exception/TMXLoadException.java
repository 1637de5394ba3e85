// Stand-in for AndEngine's TMX extension: a map file that can't be read.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
    public TMXLoadException(final Throwable pThrowable) {
        super(pThrowable);
    }
}
