/*
 * Lays out a row of single-character EditText boxes for entering a code, and moves focus between
 * them as characters are typed or deleted. The constructor reads styled attributes, then initView
 * builds mEtNumber boxes through initEditText. initEditText attaches this view as each box's text
 * watcher and focus listener, and adds a delete-key listener. Typing fires afterTextChanged, whose
 * focus() call moves the cursor to the next empty box; once every box holds a character, focus()
 * passes the joined text to OnCodeFinishListener. Deleting goes through backFocus, and
 * onFocusChange keeps index, currentEdittext and isComplete in step with whichever box has focus.
 */
package com.belvalin.pointapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.pointapp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VerificationCodeView extends LinearLayout implements
        TextWatcher,
        View.OnKeyListener,
        View.OnFocusChangeListener {

    /**
     * Kept so initView can create each box with the same context the constructor received.
     */
    private Context mContext;

    // 定义一个监听接口
    private OnFocusListener onFocusListener;
    /**
     * Like onFocusListener, this may stay null; each call site checks for null before invoking it.
     */
    private OnCodeFinishListener onCodeFinishListener;

    // 当前被光标选中的EditText
    public EditText currentEdittext;
    // 当前第几个EditText
    private int index = 0;
    // 总共需要用的EditText个数
    private int mEtNumber;
    // 当前验证码是否为输入完成
    public boolean isComplete;
    // 保存所有的EditText
    private EditText[] editTexts = new EditText[4];
    // 输入框类型
    private VCInputType mEtInputType;
    // 输入框的宽高
    private int mEtWidth, mEtHeight;
    // 输入框文字颜色
    private int mEtTextColor;
    // 输入框文字大小
    private float mEtTextSize;
    // 输入框背景
    private int mEtTextBg;
    // 光标图片
    private int mCursorDrawable;

    /**
     * This is the only constructor, so the view is always created with an AttributeSet; initView
     * runs last so the boxes use the values read here.
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Indexes passed to the getters are positions within R.styleable.verificationCodeView.
        // Each default applies when its attribute is absent: 4 boxes, NUMBER, 120x110 px, black
        // text of 16 sp. The text size is kept in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.verificationCodeView);
        mEtNumber = typedArray.getInteger(R.styleable.verificationCodeView_vcv_et_number, 4);
        int vcType = typedArray.getInt(R.styleable.verificationCodeView_vcv_et_inputType, VCInputType.NUMBER.ordinal());
        // The attribute value is used as an ordinal, so it must be 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException here.
        mEtInputType = VCInputType.values()[vcType];
        mEtWidth = typedArray.getDimensionPixelSize(R.styleable.verificationCodeView_vcv_et_width, 120);
        mEtHeight = typedArray.getDimensionPixelSize(R.styleable.verificationCodeView_vcv_et_height, 110);
        mEtTextColor = typedArray.getColor(R.styleable.verificationCodeView_vcv_et_text_color, Color.BLACK);
        // The sp default is converted to pixels and truncated to int, so at a scale of 2.0 it
        // becomes 32.
        mEtTextSize = typedArray.getDimensionPixelSize(R.styleable.verificationCodeView_vcv_et_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        mEtTextBg = typedArray.getResourceId(R.styleable.verificationCodeView_vcv_et_bg, R.drawable.et_login_code);
        mCursorDrawable = typedArray.getResourceId(R.styleable.verificationCodeView_vcv_et_cursor, R.drawable.et_cursor);
        // Every read must come before recycle, since the TypedArray may not be used afterwards.
        typedArray.recycle();
        initView();
    }

    // 定义输入验证码完成监听接口
    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    // 定义焦点变化监听接口
    public interface OnFocusListener {
        void onFocus(boolean isFocus);
    }

    // 定义输入框类型
    public enum VCInputType {
        NUMBER,
        NUMBERPASSWORD,
        TEXT,
        TEXTPASSWORD
    }

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public OnFocusListener getOnFocusListener() {
        return onFocusListener;
    }

    public void setOnFocusListener(OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    /**
     * Only the field changes: initView already ran in the constructor, so the existing boxes and
     * editTexts keep the old count.
     */
    public void setmEtNumber(int mEtNumber) {
        this.mEtNumber = mEtNumber;
    }

    public VCInputType getmEtInputType() {
        return mEtInputType;
    }

    /**
     * Like the other setters, this changes only the field, and initEditText has already applied
     * the earlier value to every box.
     */
    public void setmEtInputType(VCInputType mEtInputType) {
        this.mEtInputType = mEtInputType;
    }

    public int getmEtWidth() {
        return mEtWidth;
    }

    public int getmEtHeight() {
        return mEtHeight;
    }

    public void setmEtHeight(int mEtHeight) {
        this.mEtHeight = mEtHeight;
    }

    public void setmEtWidth(int mEtWidth) {
        this.mEtWidth = mEtWidth;
    }

    public int getmEtTextColor() {
        return mEtTextColor;
    }

    public void setmEtTextColor(int mEtTextColor) {
        this.mEtTextColor = mEtTextColor;
    }

    public float getmEtTextSize() {
        return mEtTextSize;
    }

    public void setmEtTextSize(float mEtTextSize) {
        this.mEtTextSize = mEtTextSize;
    }

    public int getmEtTextBg() {
        return mEtTextBg;
    }

    public void setmEtTextBg(int mEtTextBg) {
        this.mEtTextBg = mEtTextBg;
    }

    public int getmCursorDrawable() {
        return mCursorDrawable;
    }

    public void setmCursorDrawable(int mCursorDrawable) {
        this.mCursorDrawable = mCursorDrawable;
    }

    /**
     * editTexts is rebuilt at mEtNumber length. With a count of 0 no child is added, so
     * getChildAt(0) returns null and the cursor calls below throw.
     */
    private void initView() {
        // 初始化所有的EditText,并添加到 VerificationCodeView容器中
        editTexts = new EditText[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            EditText et = new EditText(mContext);
            initEditText(et, i);
            addView(et);//把EditText加入容器
            if (i == 0) {//由于只有第一个获取了焦点,所以只需要为第一个设置焦点
                et.setFocusable(true);
            }
            // getChildAt(i) returns et only because the boxes are this container's only children;
            // focus, getResult and onFocusChange index children the same way.
            editTexts[i] = (EditText) getChildAt(i);//保存
        }
        currentEdittext = (EditText) getChildAt(0);//初始化光标所在的EditText为第一个
        currentEdittext.setCursorVisible(true);//将第一个EditText的光标显示出来
        // If focus is granted, onFocusChange fires for box 0, which sets index to 0 and
        // currentEdittext to this box.
        currentEdittext.requestFocus();//获取第一个焦点

    }

    /**
     * Each box is mEtWidth by mEtHeight pixels with fixed 20 px side margins and 15 px vertical
     * margins. Laid out horizontally with the defaults, 4 boxes span 4*(120+40)=640 px.
     */
    private void initEditText(EditText et, int index) {
        LayoutParams layoutParams = new LayoutParams(mEtWidth, mEtHeight);
        layoutParams.bottomMargin = 15;
        layoutParams.topMargin = 15;
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.gravity = Gravity.CENTER;
        et.setLayoutParams(layoutParams);
        et.setGravity(Gravity.CENTER);
        // Ids run from 0 to mEtNumber-1, matching each box's position among the children.
        et.setId(index);
        et.setCursorVisible(true);
        et.setMaxEms(1);
        et.setTextColor(mEtTextColor);
        // The pixel unit is used because mEtTextSize was already converted to pixels in the
        // constructor.
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
        et.setMaxLines(1);
        // Each box holds at most one character, so afterTextChanged only ever sees a length of 0
        // or 1.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        switch (mEtInputType) {
            case NUMBER:
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case NUMBERPASSWORD:
                et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case TEXT:
                et.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TEXTPASSWORD:
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        et.setPadding(0, 0, 0, 0);
        et.setOnKeyListener(this);
        et.setBackgroundResource(mEtTextBg);
        // 通过反射设置光标图片
        try {
            // The cursor drawable is set through a private TextView field; any failure is
            // swallowed and the box keeps its default cursor.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(et, mCursorDrawable);
        } catch (Exception ignored) {
        }
        // One watcher serves every box and cannot tell which box changed, so focus() works from
        // index instead.
        et.addTextChangedListener(this);//添加监听事件
        et.setOnFocusChangeListener(this);
        // This replaces the listener set above with this.setOnKeyListener; both handle delete the
        // same way.
        et.setOnKeyListener(onKeyListener);
    }

    /**
     * Consumes only the key-down of delete. For a delete delivered as a key event, returning true
     * stops the box's own deletion and leaves clearing to backFocus; every other key passes
     * through.
     */
    private OnKeyListener onKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                backFocus();//删除键盘事件监听
                return true;
            }
            return false;
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When backFocus clears a box with setText(""), the change arrives here with length 0 and
        // is skipped, so a delete never moves focus forward.
        if (s.length() != 0) { //为""时不调用focus()方法
            focus();
        }
    }

    /**
     * Same delete handling as the onKeyListener field, which replaces this view as each box's key
     * listener in initEditText.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            backFocus();//删除键盘事件监听
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the child boxes change state; super is not called, so the container's own enabled
        // flag is left as it was.
        for (int i = 0, c = getChildCount(); i < c; i++) {
            getChildAt(i).setEnabled(enable);
        }
    }

    /**
     * Scans from index to the end. Filled boxes lose cursor and focus, and the first empty box
     * takes focus and clears isComplete. Example: with 4 boxes, index 1 and box 1 just filled, box
     * 1 is cleared of focus, box 2 gets it, and onFocusChange moves index to 2.
     */
    private void focus() {//获取焦点
        int count = getChildCount();
        isComplete = true;
        for (int i = index; i < count; i++) {
            EditText et = (EditText) getChildAt(i);
            if (et.getText().length() < 1) {
                et.setCursorVisible(true);
                et.requestFocus();
                isComplete = false;
                break;
            } else {
                et.setCursorVisible(false);
                et.clearFocus();
            }
        }
        // The first loop only covers boxes from index on, so earlier boxes are checked here; any
        // empty one returns before the result is delivered.
        for (int j = 0; j < index; j++) {
            EditText et = (EditText) getChildAt(j);
            if (et.getText().length() < 1) {
                isComplete = false;
                return;
            }
        }
        // Reached only when all boxes are filled. For example, after typing 1,2,3,4 the last box
        // keeps the cursor and getResult reports "1234".
        if (isComplete) { // 全部个数全部输入
            EditText et = (EditText) getChildAt(count - 1);
            et.setCursorVisible(true);
            et.requestFocus();
            getResult();
        }
    }

    /**
     * If the current box is empty, focus steps back one box, stopping at 0. Otherwise the current
     * box is cleared. Example: with "1","2","","" and focus on box 2, one delete moves focus to
     * box 1, and a second delete clears "2".
     */
    public void backFocus() {//设置获取焦点
        isComplete = false;
        if (currentEdittext.getText().length() < 1) {//如果EditText为空
            if (index > 0) {//且位置大于0
                index--;//光标位置-1
            } else {
                index = 0;
            }
            // Focus moves back without clearing that box; the next delete takes the else branch
            // and clears it.
            editTexts[index].setCursorVisible(true);//光标显示当前EditText
            editTexts[index].requestFocus();//当前EditText获取焦点
        } else {
            // Clearing fires afterTextChanged with empty text, which skips focus(), so the cursor
            // stays on this box.
            currentEdittext.setText("");
            currentEdittext.setCursorVisible(true);
            currentEdittext.requestFocus();
        }
        if (onFocusListener != null) {
            onFocusListener.onFocus(true);
        }
    }

    /**
     * Concatenates the first mEtNumber children in order, so boxes holding 1, 2, 3 and 4 yield
     * "1234".
     */
    private void getResult() {// 获取验证码
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mEtNumber; i++) {//遍历输入的验证码
            EditText et = (EditText) getChildAt(i);
            sb.append(et.getText());//拼接验证码字符串
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(sb.toString());
        }
    }

    /*
     * 输入框焦点改变
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The loop matches v against each child, so index and currentEdittext follow whichever box
        // gained focus; backFocus and focus() rely on both.
        if (hasFocus) {
            if (onFocusListener != null) {
                onFocusListener.onFocus(true);
            }
            for (int i = mEtNumber - 1; i >= 0; i--) {
                EditText et = (EditText) getChildAt(i);
                if (v == et) {
                    index = i;
                    currentEdittext = et;
                    et.setCursorVisible(true);
                    // Placing the selection at the end puts the cursor after any character already
                    // in the box.
                    et.setSelection(et.getText().length());
                }
            }
        } else {
            if (onFocusListener != null) {
                onFocusListener.onFocus(false);
            }
        }
        // isComplete is recomputed on every focus change, whether focus was gained or lost, and is
        // true only if every box is filled.
        int count = getChildCount();
        isComplete = true;
        for (int i = 0; i < count; i++) {
            EditText et = (EditText) getChildAt(i);
            if (et.getText().length() < 1) {
                isComplete = false;
                break;
            }
        }
    }

    /**
     * 隐藏手机系统键盘
     */
    public void hideSystemSoftKeyboard(Context context, EditText edit) {
        // setShowSoftInputOnFocus(false) is called by reflection; if it fails, the exception is
        // printed and the hide below still runs.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(edit, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard open for the window that holds edit, using the input method service
        // from the given context.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

}
