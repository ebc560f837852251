/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralbetec.jalnoren.babyhospital;

public class XXXSoundResourceDecoder {
}
