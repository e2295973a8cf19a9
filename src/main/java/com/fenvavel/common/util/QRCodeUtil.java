/*
 * Renders text as a QR code Bitmap with ZXing. The one-argument form calls the full form with
 * UTF-8, error level H, margin "2", black modules and a white background. The full form builds
 * encode hints from its non-empty arguments and encodes into a 200 by 200 BitMatrix. It then
 * copies each module into an ARGB_8888 bitmap in the two given colors. Empty content or an
 * encoding failure yields null.
 */
package com.fenvavel.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * QRCode二维码生成
 */
public class QRCodeUtil {


    public static Bitmap createQRCodeBitmap(String content) {
        return createQRCodeBitmap(content, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成二维码，
     *
     * @param content
     * @param characterSet 编码
     * @param errorLevel   纠错等级
     * @param margin       白色边框
     * @param colorBlcak   二维码黑色
     * @param colorWhite   二维码其他出颜色，一般白色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, String characterSet, String errorLevel, String margin, int colorBlcak, int colorWhite) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 设置要生成的二维码的宽高大小，宽与高相等
        int size = 200;

        // 二维码的纠错级别(排错率),4个级别：
        // L (7%)、
        // M (15%)、
        // Q (25%)、
        // H (30%)、
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // Each hint is added only when its string is non-empty, so an empty argument leaves
            // ZXing's own default for that setting.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);// 编码
            }
            if (!TextUtils.isEmpty(errorLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);// 设置排错等级
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);// 设置二维码边的空度
            }

            // 生成二维码，返回bitmatrix对象（二维点阵）,
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // 按照自定义颜色遍历出图形
            int[] pixels = new int[size * size];
            // Pixels are stored row by row, so module (x, y) lands at y * size + x; x = 3, y = 1
            // gives index 203.
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = colorBlcak;// 二维码颜色
                    } else {
                        pixels[y * size + x] = colorWhite;// 二维码背景
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // A stride equal to the width matches the row-major layout filled above.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // 不去白边的图
            return bitmap;
        } catch (WriterException e) {
            // A WriterException is printed and control falls through to the final return of null.
            e.printStackTrace();
        }
        return null;
    }
}
