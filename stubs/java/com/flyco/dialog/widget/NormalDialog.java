/* Stand-in for the FlycoDialog library's NormalDialog (not served by Maven Central): only the members this app calls, written from its callers. */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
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

/**
 * Dialog with a title, a message and two buttons ("取消" left, "确定" right). The setters return
 * the dialog so they can be chained; each button runs its listener from {@link #setOnBtnClickL} and then
 * closes the dialog.
 */
public class NormalDialog extends Dialog {

    private final float density;
    private final LinearLayout root;
    private final GradientDrawable background = new GradientDrawable();
    private final TextView title;
    private final View titleLine;
    private final TextView content;
    private final View buttonLine;
    private final View buttonSplit;
    private int style;
    private com.flyco.animation.BounceEnter.BounceTopEnter showAnim;
    private com.flyco.dialog.listener.OnBtnClickL leftListener;
    private com.flyco.dialog.listener.OnBtnClickL rightListener;

    public NormalDialog(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background.setColor(Color.WHITE);
        background.setCornerRadius(px(5));
        root.setBackground(background);

        title = new TextView(context);
        title.setText("温馨提示");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setPadding(px(15), px(15), px(15), px(10));
        root.addView(title, matchWidth());
        titleLine = new View(context);
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        content = new TextView(context);
        content.setTextColor(0xFF383838);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.setPadding(px(15), px(10), px(15), px(20));
        root.addView(content, matchWidth());

        buttonLine = new View(context);
        root.addView(buttonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(context, "取消", true));
        buttonSplit = new View(context);
        buttons.addView(buttonSplit, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button(context, "确定", false));
        root.addView(buttons, matchWidth());

        dividerColor(0xFFDCDCDC);
        style(0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        window.setLayout((int) (screenWidth * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Message text. */
    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    /** Title text; an empty title hides the title row. */
    public NormalDialog title(String text) {
        title.setText(text);
        title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        updateTitleLine();
        return this;
    }

    /** Style: 1 centres title and message without a title line; any other value aligns them to the start under a line. */
    public NormalDialog style(int style) {
        this.style = style;
        int gravity = style == 1 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
        title.setGravity(gravity);
        content.setGravity(gravity);
        updateTitleLine();
        return this;
    }

    /** Title text size in sp. */
    public NormalDialog titleTextSize(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** Animation played each time the dialog is shown. */
    public NormalDialog showAnim(com.flyco.animation.BounceEnter.BounceTopEnter animation) {
        showAnim = animation;
        return this;
    }

    /** Dismiss animation; the dialog still closes at once. */
    public NormalDialog dismissAnim(com.flyco.animation.SlideExit.SlideBottomExit animation) {
        return this;
    }

    /** Background colour. */
    public NormalDialog bgColor(int color) {
        background.setColor(color);
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float radius) {
        background.setCornerRadius(radius * density);
        return this;
    }

    /** Message text colour. */
    public NormalDialog contentTextColor(int color) {
        content.setTextColor(color);
        return this;
    }

    /** Colour of the divider lines. */
    public NormalDialog dividerColor(int color) {
        titleLine.setBackgroundColor(color);
        buttonLine.setBackgroundColor(color);
        buttonSplit.setBackgroundColor(color);
        return this;
    }

    /** Listeners of the left and right button; either may be null. */
    public void setOnBtnClickL(com.flyco.dialog.listener.OnBtnClickL left, com.flyco.dialog.listener.OnBtnClickL right) {
        leftListener = left;
        rightListener = right;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            showAnim.playOn(root);
        }
    }

    private void updateTitleLine() {
        titleLine.setVisibility(style != 1 && title.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private TextView button(Context context, String text, boolean left) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFF8A8A8A);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, px(45), 1f));
        button.setOnClickListener(view -> {
            com.flyco.dialog.listener.OnBtnClickL listener = left ? leftListener : rightListener;
            if (listener != null) {
                listener.onBtnClick();
            }
            // The dialog closes even when a listener ran. In FlycoDialog's NormalDialog, a button
            // that has a listener only calls it and leaves closing to the caller, and only a
            // button without one dismisses.
            dismiss();
        });
        return button;
    }

    private LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int px(float dp) {
        return Math.round(dp * density);
    }
}
