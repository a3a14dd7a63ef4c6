/*
 * Password masking in which every character shows as '*'. getTransformation skips the parent's
 * transformation and returns a view of the source that keeps its length but gives '*' at each
 * index.
 */
package lanroro.renrenbus.user.com.view.edittext;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod
{
    @Override
    public CharSequence getTransformation(CharSequence source, View view)
    {
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {
        private CharSequence source;
        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            //每个字符都显示为*
                return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices are masked again, so no sub-range shows the source characters.
            return new MaskedSequence(source.subSequence(start, end));
        }
    }

}
