// Stand-in for AndEngine's AutoWrap: how a Text breaks its lines at its auto-wrap width.
package org.andengine.entity.text;

public enum AutoWrap {
    NONE, WORDS
}
