/*
 * Collects static helpers for the app: drawing a Code 128 barcode into a black-and-white ARGB
 * bitmap, making a warning icon blink on an ImageView and resetting it, converting Japanese text
 * between half-width and full-width forms, and boolean checks on passwords, e-mail addresses,
 * katakana and Shift_JIS characters. The width conversions use the paired H2Z and Z2H maps, which
 * are filled once in the static block. getBarCodeWithoutPadding first measures the encoded pattern
 * and then draws at a width that is a whole multiple of it. Every method is static, and no state
 * is shared beyond the two maps.
 */
package com.belvalin.pointapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.belvalin.pointapp.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Encodes value as Code 128 and returns the bitmap built by bitMatrix2Bitmap, or null when the
     * writer throws WriterException; the bitmap takes the matrix size, so it can be wider than
     * width.
     */
    public static Bitmap BarcodeFormatCode(String value, int width, int height) {
        Bitmap bitmap = null;
        // 图像数据转换，使用了矩阵转换
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = null;
        try {
            bitMatrix = multiFormatWriter.encode(value, BarcodeFormat.CODE_128, width, height, null);
            // 使用 ARGB_8888 创建位图对象
            bitmap = bitMatrix2Bitmap(bitMatrix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 把BitMatrix转换成位图
     */
    private static Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        // Sizes come from the matrix, not from the requested size, because the one-dimensional
        // writer can return a matrix wider than requested.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                int color = Color.WHITE;
                if (matrix.get(i, j)) {
                    color = Color.BLACK;
                }
                // One int per pixel, stored row by row: column i of row j lands at offset j * w,
                // which matches the stride w passed to setPixels below.
                rawData[i + (j * w)] = color;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Shows the error icon and makes it blink without end: one listener, shared by both
     * animations, starts fade-out when fade-in ends and fade-in when fade-out ends.
     */
    public static void animationWarning(ImageView img, Context context) {
        final Animation animationFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        final Animation animationFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The animations are told apart by object identity, which works because both were
                // loaded once above and captured by the listener.
                if (animation == animationFadeIn) {
                    img.startAnimation(animationFadeOut);
                } else if (animation == animationFadeOut) {
                    img.startAnimation(animationFadeIn);
                }
            }
        };

        // The listener is attached to both animations before the first start; otherwise the loop
        // would stop after one fade.
        animationFadeIn.setAnimationListener(animationListener);
        animationFadeOut.setAnimationListener(animationListener);
        img.setImageResource(R.drawable.form_error_icon);
        img.startAnimation(animationFadeIn);
    }

    /**
     * Sets the empty drawable and starts an empty animation on the view, which replaces any fade
     * animation the view held, then cancels that animation at once.
     */
    public static void clearAnimationWarning(ImageView img, Context context) {
        Animation animationEmpty = AnimationUtils.loadAnimation(context, R.anim.empty);
        img.setImageResource(R.drawable.empty);
        img.startAnimation(animationEmpty);
        animationEmpty.cancel();
    }

    /**
     * 获取处理后的无留白条形码
     */
    public static Bitmap getBarCodeWithoutPadding(int inputWidth, int maxWidth, int height, String code) {
        // Empty or null code gives a null bitmap, as syncEncodeBarcode does, before the width
        // helper would try to encode it.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        // The width gives each bar module a whole number of pixels, and the margin is zero, so the
        // bars fill the bitmap with no white border.
        int noPaddingWidth = getBarCodeNoPaddingWidth(inputWidth, code, maxWidth);
        return syncEncodeBarcode(code, noPaddingWidth, height, 0);
    }

    /**
     * Returns a width that is a whole multiple of the Code 128 pattern length. It rounds the
     * pixels-per-module ratio up, and rounds it down instead when the rounded-up width exceeds
     * maxWidth. Example with a 90-module pattern and inputWidth 400: the ratio is about 4.44, so
     * the ceiling of 5 gives 450. That is kept when maxWidth is 500; with maxWidth 400, the floor
     * of 4 gives 360.
     */
    private static int getBarCodeNoPaddingWidth(int inputWidth, String barCode, int maxWidth) {
        Code128Writer writer = new Code128Writer();
        boolean[] blackWhiteData = writer.encode(barCode);
        int codeLength = blackWhiteData.length;
        // Taking the max keeps the ratio at least 1, so a pattern longer than inputWidth still
        // gets one pixel per module; the result is then codeLength, even if that exceeds maxWidth.
        double moduleSize = (double) Math.max(inputWidth, codeLength) / codeLength;
        int ceilModuleSize = (int) Math.ceil(moduleSize);
        int minWidth = ceilModuleSize * codeLength;
        if (minWidth > maxWidth) {
            int floorModuleSize = (int) Math.floor(moduleSize);
            minWidth = codeLength * floorModuleSize;
        }
        return minWidth;
    }

    /**
     * Draws contents as Code 128 at exactly desiredWidth by desiredHeight, reading only that many
     * columns and rows of the matrix; any exception while encoding or drawing yields null instead
     * of propagating.
     */
    private static Bitmap syncEncodeBarcode(String contents, int desiredWidth, int desiredHeight, int margin) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        Bitmap resultBitmap = null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 容错级别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // With a zero margin the matrix has no quiet zone, so the bars start at the left edge of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 0);
        try {
            BitMatrix result = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
            int[] pixels = new int[desiredWidth * desiredHeight];
            for (int y = 0; y < desiredHeight; y++) {
                for (int x = 0; x < desiredWidth; x++) {
                    if (result.get(x, y)) {
                        // Set bits become opaque black and clear bits opaque white, both with full
                        // alpha for ARGB_8888.
                        pixels[y * desiredWidth + x] = 0xff000000;
                    } else {
                        pixels[y * desiredWidth + x] = 0xffffffff;
                    }
                }
            }
            resultBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBitmap;
    }

    /**
     * Maps half-width katakana, the half-width voicing marks and a few half-width punctuation
     * marks to their full-width forms; ToSBC looks up single characters here.
     */
    private static final Map<Character, Character> H2Z = new HashMap<Character, Character>();
    /**
     * Reverse direction for ToDBC. It has no entry for the standalone full-width voicing marks or
     * for voiced kana, which ToDBC handles by arithmetic instead.
     */
    private static final Map<Character, Character> Z2H = new HashMap<Character, Character>();

    static {
        H2Z.put('ｧ', 'ァ');
        H2Z.put('ｨ', 'ィ');
        H2Z.put('ｩ', 'ゥ');
        H2Z.put('ｪ', 'ェ');
        H2Z.put('ｫ', 'ォ');
        H2Z.put('ｰ', 'ー');
        H2Z.put('ｱ', 'ア');
        H2Z.put('ｲ', 'イ');
        H2Z.put('ｳ', 'ウ');
        H2Z.put('ｴ', 'エ');
        H2Z.put('ｵ', 'オ');
        H2Z.put('ｶ', 'カ');
        H2Z.put('ｷ', 'キ');
        H2Z.put('ｸ', 'ク');
        H2Z.put('ｹ', 'ケ');
        H2Z.put('ｺ', 'コ');
        H2Z.put('ｻ', 'サ');
        H2Z.put('ｼ', 'シ');
        H2Z.put('ｽ', 'ス');
        H2Z.put('ｾ', 'セ');
        H2Z.put('ｿ', 'ソ');
        H2Z.put('ﾀ', 'タ');
        H2Z.put('ﾁ', 'チ');
        H2Z.put('ﾂ', 'ツ');
        H2Z.put('ﾃ', 'テ');
        H2Z.put('ﾄ', 'ト');
        H2Z.put('ﾅ', 'ナ');
        H2Z.put('ﾆ', 'ニ');
        H2Z.put('ﾇ', 'ヌ');
        H2Z.put('ﾈ', 'ネ');
        H2Z.put('ﾉ', 'ノ');
        H2Z.put('ﾊ', 'ハ');
        H2Z.put('ﾋ', 'ヒ');
        H2Z.put('ﾌ', 'フ');
        H2Z.put('ﾍ', 'ヘ');
        H2Z.put('ﾎ', 'ホ');
        H2Z.put('ﾏ', 'マ');
        H2Z.put('ﾐ', 'ミ');
        H2Z.put('ﾑ', 'ム');
        H2Z.put('ﾒ', 'メ');
        H2Z.put('ﾓ', 'モ');
        H2Z.put('ﾔ', 'ヤ');
        H2Z.put('ﾕ', 'ユ');
        H2Z.put('ﾖ', 'ヨ');
        H2Z.put('ﾗ', 'ラ');
        H2Z.put('ﾘ', 'リ');
        H2Z.put('ﾙ', 'ル');
        H2Z.put('ﾚ', 'レ');
        H2Z.put('ﾛ', 'ロ');
        H2Z.put('ﾜ', 'ワ');
        H2Z.put('ﾝ', 'ン');
        // Mapping the half-width marks to the standalone full-width marks lets the second pass of
        // ToSBC merge a base kana with the mark that follows it.
        H2Z.put('ﾞ', '゛');
        H2Z.put('ﾟ', '゜');
        H2Z.put('ｦ', 'ヲ');

        H2Z.put('｡', '。');
        H2Z.put('｢', '「');
        H2Z.put('｣', '」');
        H2Z.put('､', '、');
        H2Z.put('･', '・');

        H2Z.put('ｯ', 'ッ');
        H2Z.put('ｬ', 'ャ');
        H2Z.put('ｭ', 'ュ');
        H2Z.put('ｮ', 'ョ');

        Z2H.put('ァ', 'ｧ');
        Z2H.put('ィ', 'ｨ');
        Z2H.put('ゥ', 'ｩ');
        Z2H.put('ェ', 'ｪ');
        Z2H.put('ォ', 'ｫ');
        Z2H.put('ー', 'ｰ');
        Z2H.put('ア', 'ｱ');
        Z2H.put('イ', 'ｲ');
        Z2H.put('ウ', 'ｳ');
        Z2H.put('エ', 'ｴ');
        Z2H.put('オ', 'ｵ');
        Z2H.put('カ', 'ｶ');
        Z2H.put('キ', 'ｷ');
        Z2H.put('ク', 'ｸ');
        Z2H.put('ケ', 'ｹ');
        Z2H.put('コ', 'ｺ');
        Z2H.put('サ', 'ｻ');
        Z2H.put('シ', 'ｼ');
        Z2H.put('ス', 'ｽ');
        Z2H.put('セ', 'ｾ');
        Z2H.put('ソ', 'ｿ');
        Z2H.put('タ', 'ﾀ');
        Z2H.put('チ', 'ﾁ');
        Z2H.put('ツ', 'ﾂ');
        Z2H.put('テ', 'ﾃ');
        Z2H.put('ト', 'ﾄ');
        Z2H.put('ナ', 'ﾅ');
        Z2H.put('ニ', 'ﾆ');
        Z2H.put('ヌ', 'ﾇ');
        Z2H.put('ネ', 'ﾈ');
        Z2H.put('ノ', 'ﾉ');
        Z2H.put('ハ', 'ﾊ');
        Z2H.put('ヒ', 'ﾋ');
        Z2H.put('フ', 'ﾌ');
        Z2H.put('ヘ', 'ﾍ');
        Z2H.put('ホ', 'ﾎ');
        Z2H.put('マ', 'ﾏ');
        Z2H.put('ミ', 'ﾐ');
        Z2H.put('ム', 'ﾑ');
        Z2H.put('メ', 'ﾒ');
        Z2H.put('モ', 'ﾓ');
        Z2H.put('ヤ', 'ﾔ');
        Z2H.put('ユ', 'ﾕ');
        Z2H.put('ヨ', 'ﾖ');
        Z2H.put('ラ', 'ﾗ');
        Z2H.put('リ', 'ﾘ');
        Z2H.put('ル', 'ﾙ');
        Z2H.put('レ', 'ﾚ');
        Z2H.put('ロ', 'ﾛ');
        Z2H.put('ワ', 'ﾜ');
        Z2H.put('ヲ', 'ｦ');
        Z2H.put('ン', 'ﾝ');
        Z2H.put('ッ', 'ｯ');

        Z2H.put('。', '｡');
        Z2H.put('「', '｢');
        Z2H.put('」', '｣');
        Z2H.put('、', '､');
        Z2H.put('・', '･');
        Z2H.put('ャ', 'ｬ');
        Z2H.put('ュ', 'ｭ');
        Z2H.put('ョ', 'ｮ');
    }

    /**
     * Converts to half-width. Table entries are looked up first, then voiced and semi-voiced kana
     * are split into a base plus a mark, code 12288 becomes an ASCII space and the full-width
     * ASCII block is shifted down; anything else is copied. Null or empty input returns null, not
     * an empty string.
     */
    public static String ToDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        int len = input.length();
        char[] voicingMarks = {'ﾞ', 'ﾟ'};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            int c = (int) input.charAt(i);
            if (Z2H.containsKey((char) c)) {
                sb.append(Z2H.get((char) c));
            } else if (12459 <= c && c <= 12489) {
                // Because the Z2H branch runs first, only characters in this range with no table
                // entry get here; each becomes the entry for the code one below it plus the
                // half-width voiced mark, so 12460 is written as the entry for 12459 followed by
                // that mark.
                sb.append(Z2H.get((char) (c - 1)))
                        .append('ﾞ');
            } else if (c == 12288) {
                sb.append(' ');
            } else if (12495 <= c && c <= 12509) {
                // Rounding c down to a multiple of 3 finds the base, and the remainder picks the
                // mark: 12496 leaves remainder 1, giving base 12495 and the first mark, while
                // 12497 leaves remainder 2, giving base 12495 and the second mark.
                sb.append(Z2H.get((char) (c - c % 3)))
                        .append(voicingMarks[c % 3 - 1]);
            } else if (65281 <= c && c <= 65374) {
                // Reverses the shift that ToSBC applies to '!' through '~': 65281 minus 65248 is
                // 33, the code of '!', and 65374 minus 65248 is 126, the code of '~'.
                sb.append((char) (c - 65248));
            } else sb.append((char) c);
        }
        return sb.toString();
    }

    /**
     * Converts to full-width in two passes. The first maps characters in place, so indexes still
     * match the input. The second folds a kana that is followed by a separate voicing mark into
     * one voiced character. Null or empty input returns null.
     */
    public static String ToSBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        int len = input.length();
        // Starting from a copy of input keeps every character that no branch touches, and
        // setCharAt never changes the length during this pass.
        StringBuilder sb = new StringBuilder(input);
        for (int i = 0; i < len; i++) {
            char c = input.charAt(i);
            int dbc = (int) c;
            if (H2Z.containsKey(c)) {
                sb.setCharAt(i, H2Z.get(c));
            } else if (c == ' ') {
                sb.setCharAt(i, '　');
            } else if ('!' <= c && c <= '~') {
                // Printable ASCII other than space moves up by 65248, so '!' (33) becomes 65281
                // and '~' (126) becomes 65374, the range that ToDBC maps back.
                sb.setCharAt(i, (char) (dbc + 65248));
            }
        }
        String s = sb.toString();
        len = s.length();
        // After the first pass, a half-width kana with a half-width mark has become a full-width
        // kana followed by a standalone mark through H2Z; this pass merges the two.
        sb = new StringBuilder(s);
        for (int i = 0; i < len; i++) {
            char c = sb.charAt(i);
            int dbc = (int) c;
            // Within these ranges, only characters with the given parity count as bases that can
            // take the voiced mark, and their voiced form is the next code point.
            if (('か' <= c && c <= 'ぢ' && dbc % 2 == 1) ||
                    ('カ' <= c && c <= 'ヂ' && dbc % 2 == 1) ||
                    ('つ' <= c && c <= 'ど' && dbc % 2 == 0) ||
                    ('ツ' <= c && c <= 'ド' && dbc % 2 == 0)) {
                if (i + 1 < sb.length()) {
                    // Adds 1 only when the next character is the voiced mark; if the character
                    // changed, the absorbed mark is deleted and len shrinks to match. Example:
                    // half-width ｶ followed by ﾞ became カ and ゛ in the first pass, and here they
                    // turn into the single code one above カ.
                    sb.setCharAt(i, (char) (sb.charAt(i) + (sb.charAt(i + 1) == '゛' ? 1 : 0)));
                    if (c != sb.charAt(i)) {
                        // After the deletion the loop moves on to whatever followed the mark, so
                        // the merged character is not checked again.
                        sb = sb.deleteCharAt(i + 1);
                        len--;
                    }
                }
            } else if (('は' <= c && c <= 'ぽ' && dbc % 3 == 0) ||
                    ('ハ' <= c && c <= 'ポ' && dbc % 3 == 0)) {
                if (i + 1 < sb.length()) {
                    // For these bases divisible by 3, the voiced mark adds 1 and the semi-voiced
                    // mark adds 2; any other next character adds 0 and leaves both characters as
                    // they are.
                    sb.setCharAt(i, (char) (sb.charAt(i) + (sb.charAt(i + 1) == '゛'
                            ? 1
                            : (sb.charAt(i + 1) == '゜' ? 2 : 0))));
                    if (c != sb.charAt(i)) {
                        sb = sb.deleteCharAt(i + 1);
                        len--;
                    }
                }
            }
        }
        return sb.toString();
    }

    public static boolean isPasswordOk(String pwd) {
        // The lookaheads reject a string with no letter or no digit; the body allows 8 to 20
        // characters from printable ASCII without space, plus ￥. So abcd1234 passes, abcdefgh
        // fails for lack of a digit, and abc123 fails on length.
        String regx = "^(?![^a-zA-Z]+$)(?!\\D+$)[\\x21-\\x7e￥]{8,20}$";
        return Pattern.matches(regx, pwd);
    }

    /**
     * A structural check only: the address must be non-empty, contain no space, have text after an
     * @ that contains a dot, and consist only of characters accepted by isDbcCase.
     */
    public static boolean isEmail(String userMail) {
        if (TextUtils.isEmpty(userMail))
            return false;
        if (userMail.contains(" "))
            return false;
        // split drops trailing empty parts, so name@ gives one part and fails, while @host.jp
        // gives an empty first part and still passes; with several @ signs, only the second part
        // is checked for a dot.
        String[] parts = userMail.split("@");
        if (parts.length < 2)
            return false;
        String domain = parts[1];
        if (!domain.contains("."))
            return false;
        for (char s : userMail.toCharArray()) {
            if (!isDbcCase(s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPasswordLegalInput(String pwd) {
        // The whole string must contain no single quote, double quote or comma, in either ASCII or
        // full-width form, and must not contain the sequence ]]>; an empty string passes.
        String wordFilter = "^[^'\",＇＂，]*$";
        boolean containsForbiddenMark = pwd.contains("]]>");
        return Pattern.matches(wordFilter, pwd) && !containsForbiddenMark;
    }


    /**
     * Same test as isPasswordLegalInput, except that commas are allowed.
     */
    public static boolean isLegalInput(String userInput) {
        String wordFilter = "^[^'\"＇＂]*$";
        boolean containsForbiddenMark = userInput.contains("]]>");
        return Pattern.matches(wordFilter, userInput) && !containsForbiddenMark;
    }

    public static boolean isKatakana(String userInput) {
        // Accepts one or more words joined by ・; each word starts with a character from ァ to ヴ and
        // continues with those or ー, so ー cannot begin a word, and an empty string fails.
        String wordFilter = "[ァ-ヴ][ァ-ヴー]*(・[ァ-ヴ][ァ-ヴー]*)*";
        return Pattern.matches(wordFilter, userInput);
    }


    /**
     * Accepts the string only if every character encodes to one or two Shift_JIS bytes within the
     * permitted ranges; null returns false, and an empty string returns true because the loop
     * never runs.
     */
    public static boolean isShiftJIS(String str) {

        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            byte[] b = new byte[0];
            try {
                // If the encoding throws, b stays empty and the final else rejects the character.
                b = String.valueOf(c).getBytes("Shift_JIS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (b.length == 1) {
                //单个字节 16 进制数 值是否在 00H~1FH 之间
                int code = b[0];
                // Java bytes are signed, so adding 256 to a negative value gives the unsigned byte
                // value from 128 to 255.
                if (code < 0) {
                    code = (code + 256);
                }
                Log.d("ql", "isShiftJIS: 一个个字节对应十六进制：" + code);
                // Single bytes are split three ways: control codes fail, printable ASCII must
                // equal the character's own code, and any other byte passes only between 161 and
                // 223.
                if ((code >= 0 && code <= 31) || code == 0x7f) {
                    return false;

                    //单个字节 16 进制数 值在  20H~7EH 之间
                    // 32 - 126
                } else if (32 <= code && code <= 126) {
                    // 对比一下输入与当前是否相等
                    if (code != ((int) c)) {
                        // A character whose one-byte encoding is an ASCII value other than its own
                        // code is rejected here.
                        return false;
                    }
                    //单个字节 值在  A1H~DFH 之间为半角片假名，允许
                    // 161 - 223
                } else if (161 > code || code > 223) {
                    return false;
                }
            } else if (b.length == 2) {
                int high = b[0];
                int low = b[1];
                if (high < 0) {
                    high = (high + 256);
                }
                if (low < 0) {
                    low = (low + 256);
                }
                // 首字节须在 81H~9FH 或 E0H~EFH，次字节须在 40H~7EH 或 80H~FCH
                if (!((0x81 <= high && high <= 0x9f) || (0xe0 <= high && high <= 0xef))
                        || !((0x40 <= low && low <= 0x7e) || (0x80 <= low && low <= 0xfc))) {
                    // Lead and trail bytes outside the allowed bands fail here, before the code is
                    // built.
                    return false;
                }
                // Joining the hex strings equals high * 256 + low only because low is at least
                // 0x40 here and so always has two hex digits; for example, 0x82 and 0xa0 give
                // 82a0, which is 0x82a0.
                String highHex = Integer.toHexString(high);
                String lowHex = Integer.toHexString(low);
                // 将高位与低位拼接成十六进制数
                int code = Integer.parseInt(highHex + lowHex, 16);
                Log.d("ql", "isShiftJIS: 两个字节对应十六进制：" + code);
                //两个字节 16 进制数范围设置范围限制
                if (0x81ad <= code && code <= 0x81b7) {
                    // The ranges below are refused even though their bytes passed the band check
                    // above.
                    return false;
                } else if (0x81c0 <= code && code <= 0x81c7) {
                    return false;
                } else if (0x81cf <= code && code <= 0x81d9) {
                    return false;
                } else if (0x81e9 <= code && code <= 0x81ef) {
                    return false;
                } else if (0x81f8 <= code && code <= 0x81fc) {
                    return false;
                } else if (0x8240 <= code && code <= 0x824e) {
                    return false;
                } else if (0x8259 <= code && code <= 0x825f) {
                    return false;
                } else if (0x827a <= code && code <= 0x8280) {
                    return false;
                } else if (0x829b <= code && code <= 0x829e) {
                    return false;
                } else if (0x82f2 <= code && code <= 0x82fc) {
                    return false;
                } else if (0x8397 <= code && code <= 0x839e) {
                    return false;
                } else if (0x83b7 <= code && code <= 0x83be) {
                    return false;
                } else if (0x83d7 <= code && code <= 0x83fc) {
                    return false;
                } else if (0x8461 <= code && code <= 0x846f) {
                    return false;
                } else if (0x8492 <= code && code <= 0x849e) {
                    return false;
                } else if (0x84bf <= code && code <= 0x84fc) {
                    return false;
                } else if (0x8540 <= code && code <= 0x889e) {
                    return false;
                } else if (0x9873 <= code && code <= 0x989e) {
                    return false;
                } else if (0xeba5 <= code && code <= 0xebfc) {
                    return false;
                } else if (0xeb40 <= code && code <= 0xeffc) {
                    return false;
                }
            } else {
                // Encodings of zero bytes or of more than two bytes are refused.
                return false;
            }
        }
        return true;
    }

    /**
     * Allow-list check: each character's Shift_JIS code, built as in isShiftJIS, must be in codes
     * or in one of the ranges below; null returns false, and an empty string returns true.
     */
    public static boolean isLegalCharacter(String str) {
        if (str == null) {
            return false;
        }

        // The array is boxed Integer so that Arrays.asList gives a List<Integer>, whose contains
        // finds the autoboxed int code by value; a primitive int[] would become a list with one
        // element.
        Integer[] codes = {
                0x8140, 0x0020, 0x81fc, 0x0021, 0x0023, 0x0024,
                0x0025, 0x0026, 0x0028, 0x0029, 0x002a, 0x002b,
                0x002d, 0x002e, 0x002f, 0x8145, 0x815b, 0x8145,
                0x815b, 0x8782, 0x8754, 0x8755, 0x8756, 0x8757,
                0x8758, 0x8759, 0x875a, 0x875b, 0x875d, 0x8740,
                0x878a, 0x878b, 0xfa6c, 0xfa6e, 0xfa70, 0xfa72,
                0xfa71, 0xfa61, 0xfa77, 0xfa75, 0xfa74, 0xfa81,
                0xfa86, 0xfb77, 0xfa87, 0xfa89, 0xfa93, 0xfa95,
                0xfa99, 0xfaa2, 0xfaa4, 0xfaaa, 0xfaab, 0xfaaf,
                0xfa67, 0xfaba, 0xfad1, 0xfad4, 0xfa63, 0xfad0,
                0xfad9, 0xfadc, 0xfade, 0xfa66, 0xfae1, 0xfae2,
                0xfae4, 0xfae5, 0xfae3, 0xfa64, 0xfaf0, 0x9677,
                0xfb43, 0xfb4b, 0xfb4c, 0xfb4d, 0xfb50, 0xfb51,
                0xfb55, 0xfb59, 0xfb62, 0xfb65, 0xfb68, 0xfb6c,
                0xfb87, 0xfb8a, 0xfb8f, 0xfb90, 0xfa60, 0xfb9b,
                0xfba2, 0xfba8, 0xfbab, 0xfbae, 0xfbbb, 0xfbc7,
                0xfbc8, 0xfa5f, 0xfa65, 0xfa5e, 0xfbeb, 0xfbec,
                0xfbf0, 0xfbf1, 0xfbf4, 0xfbf5, 0xfbfc, 0xfc46,
                0xfbe9, 0xfa9b, 0xfa9c, 0xfab1, 0xfb82, 0xfbb1,
                0xfbb7
        };

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            byte[] b = new byte[0];
            try {
                b = String.valueOf(c).getBytes("Shift_JIS");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("ql", "isLegalCharacter: b.length: " + b.length);
            int code;

            //单字节编码处理
            if (b.length == 1) {
                code = b[0];
                if (code < 0) {
                    code = (code + 256);
                }
                Log.d("ql", "isLegalCharacter: 一个个字节对应十六进制：" + code);

            } else if (b.length == 2) {

                //双字节编码处理
                int high = b[0];
                int low = b[1];
                if (high < 0) {
                    high = (high + 256);
                }
                if (low < 0) {
                    low = (low + 256);
                }
                // The two unsigned bytes are joined as hex text into one number, so 0x82 and 0xa0
                // give 0x82a0.
                String hexCode = Integer.toHexString(high) + Integer.toHexString(low);
                code = Integer.parseInt(hexCode, 16);
                Log.d("ql", "isLegalCharacter: 两个字节对应十六进制：" + code);

            } else {
                // 字节长度错误处理
                return false;
            }

            // The explicit list is checked before the ranges; a match moves straight on to the
            // next character.
            if (Arrays.asList(codes).contains(code)) {
                Log.d("ql", "isLegalCharacter: Arrays.asList(codes).contains(code)-" + Arrays.asList(codes).contains(code));
                continue;
            }
            // 以下为允许的编码范围
            if (0x824f <= code && code <= 0x8258) {
                continue;
            } else if (0x30 <= code && code <= 0x39) {
                continue;
            } else if (0x8260 <= code && code <= 0x8279) {
                continue;
            } else if (0x8281 <= code && code <= 0x829a) {
                continue;
            } else if (0x41 <= code && code <= 0x5a) {
                continue;
            } else if (0x61 <= code && code <= 0x7a) {
                continue;
            } else if (0x8141 <= code && code <= 0x81ac) {
                continue;
            } else if (0x81b8 <= code && code <= 0x81bf) {
                continue;
            } else if (0x81c8 <= code && code <= 0x81ce) {
                continue;
            } else if (0x81da <= code && code <= 0x81e8) {
                continue;
            } else if (0x81f0 <= code && code <= 0x81f7) {
                continue;
            } else if (0x839f <= code && code <= 0x83b6) {
                continue;
            } else if (0x83bf <= code && code <= 0x83d6) {
                continue;
            } else if (0x8440 <= code && code <= 0x8460) {
                continue;
            } else if (0x8470 <= code && code <= 0x8491) {
                continue;
            } else if (0x849f <= code && code <= 0x84be) {
                continue;
            } else if (0x3a <= code && code <= 0x40) {
                continue;
            } else if (0x5b <= code && code <= 0x60) {
                continue;
            } else if (0x7b <= code && code <= 0x7e) {
                continue;
            } else if (0xa1 <= code && code <= 0xa5) {
                continue;
            } else if (0xde <= code && code <= 0xdf) {
                continue;
            } else if (0x8340 <= code && code <= 0x8396) {
                continue;
            } else if (0xa6 <= code && code <= 0xdd) {
                continue;
            } else if (0x8290 <= code && code <= 0x82f1) {
                continue;
            } else if (0x889f <= code && code <= 0x9872) {
                continue;
            } else if (0x989f <= code && code <= 0xeaa4) {
                continue;
            } else {
                // A code that is outside the list and outside every range fails the whole string
                // at once.
                return false;
            }
        }

        return true;
    }

    /**
     * True for 0x20 through 0x7F and for 0xFF61 through 0xFF9F; isEmail requires every character
     * of an address to pass this test.
     */
    public static boolean isDbcCase(char s) {
        if (s >= 0x0020 && s <= 0x007F) {
            return true;
        } else if (s >= 0xFF61 && s <= 0xFF9F) {
            return true;
        } else {
            return false;
        }
    }
}
