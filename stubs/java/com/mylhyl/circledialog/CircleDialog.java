/* Stand-in for the CircleDialog library (not served by Maven Central): only the members this app calls, written from its callers. */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    private CircleDialog() {
    }

    /**
     * Collects title, text and buttons, then {@link #show()} shows them in a rounded dialog. The
     * config callbacks run at once on the current params, so later setters override them.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private final float density;
        private final TitleParams titleParams = new TitleParams();
        private final TextParams textParams = new TextParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private String title;
        private String text;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private float width = 0.9f;
        private int radius;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            density = activity.getResources().getDisplayMetrics().density;
            titleParams.height = px(50);
            titleParams.textSize = px(18);
            textParams.padding = new int[] {px(20), px(10), px(20), px(10)};
            textParams.height = px(60);
            textParams.textColor = 0xFF333333;
            textParams.textSize = px(15);
            for (ButtonParams params : new ButtonParams[] {positiveParams, negativeParams}) {
                params.textColor = 0xFF007AFF;
                params.textSize = px(17);
                params.height = px(48);
            }
            radius = px(12);
        }

        /** Title. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        /** Message text. */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Message text colour. */
        public Builder setTextColor(int color) {
            textParams.textColor = color;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        /** Corner radius in pixels. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Right-hand button; the listener may be null, the dialog closes either way. */
        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        /** Left-hand button; the listener may be null, the dialog closes either way. */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        /** Builds and shows the dialog. */
        public Dialog show() {
            // This stub builds and shows a plain Dialog; the library hosts its dialog in a
            // DialogFragment.
            Dialog dialog = new Dialog(activity);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(radius);
            root.setBackground(background);

            if (title != null) {
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                // The title is always black in this stub; the library takes the title colour from
                // its title params.
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleParams.textSize);
                titleView.setGravity(Gravity.CENTER);
                titleView.setMinHeight(titleParams.height);
                root.addView(titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (text != null) {
                TextView textView = new TextView(activity);
                textView.setText(text);
                textView.setTextColor(textParams.textColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textParams.textSize);
                textView.setGravity(Gravity.CENTER);
                textView.setMinHeight(textParams.height);
                int[] padding = textParams.padding;
                if (padding != null && padding.length == 4) {
                    textView.setPadding(padding[0], padding[1], padding[2], padding[3]);
                }
                root.addView(textView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (negativeText != null || positiveText != null) {
                View line = new View(activity);
                line.setBackgroundColor(DIVIDER_COLOR);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                LinearLayout buttons = new LinearLayout(activity);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (negativeText != null) {
                    buttons.addView(button(dialog, negativeText, negativeParams, negativeListener));
                }
                if (negativeText != null && positiveText != null) {
                    View split = new View(activity);
                    split.setBackgroundColor(DIVIDER_COLOR);
                    buttons.addView(split, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (positiveText != null) {
                    buttons.addView(button(dialog, positiveText, positiveParams, positiveListener));
                }
                root.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            window.setLayout((int) (screenWidth * width), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private TextView button(Dialog dialog, String text, ButtonParams params, View.OnClickListener listener) {
            TextView button = new TextView(activity);
            button.setText(text);
            button.setTextColor(params.textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.textSize);
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(new LinearLayout.LayoutParams(0, params.height, 1f));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });
            return button;
        }

        private int px(float dp) {
            return Math.round(dp * density);
        }
    }
}
