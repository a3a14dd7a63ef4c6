/* Stand-in for PictureSelector 2.x's PictureMimeType under the obfuscated name the app also uses (config.a_2): the same class. */
package com.luck.picture.lib.config;

public class a_2 extends PictureMimeType {
}
