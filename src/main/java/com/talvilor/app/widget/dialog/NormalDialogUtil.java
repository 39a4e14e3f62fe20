/*
 * Builds ready-styled NormalDialog prompts. Every method applies the same background, corner
 * radius, text sizes, divider and button colors and 0.85 width scale, then shows the dialog and
 * only afterwards attaches click handlers. The Context overload creates its own dialog, while the
 * NormalDialog overloads style one the caller passes in, so the caller keeps a reference to it.
 * Button labels and handlers differ per method.
 */
package com.talvilor.app.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

public class NormalDialogUtil {


    /**
     * Two-button confirm: the left "取消" button only dismisses, and the right "确定" button runs the
     * caller's listener. This method adds no dismiss for that button, so closing it is left to the
     * listener or to NormalDialog.
     */
    public static void showSureDialog(Context context, String tip, OnBtnClickL onBtnClickL) {
        final	NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)
                .style(1)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title("提示")
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(tip)
                .btnText("取消", "确定")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"),Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        // Handlers are passed left then right, matching the btnText order above.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                onBtnClickL);
    }



    /**
     * A single "确定" button that just dismisses; there is no callback, so the caller is not told of
     * the press.
     */
    public static void showTipDialog(Context context, String tip,boolean isTitleShow) {
        final	NormalDialog dialog = new NormalDialog(context);
        // The title flag is set twice; the later call passes the caller's isTitleShow, so that
        // argument decides whether "提示" appears.
        dialog.isTitleShow(true)
                .style(1)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title("提示")
                .isTitleShow(isTitleShow)
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(tip)
                .btnText("确定")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"),Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                }
        );
    }


    /**
     * Styles a dialog the caller created, with a caller-chosen title and one "确定" label. The
     * listener passed in is the only handler attached, and this method adds no dismiss of its own.
     */
    public static void showTipDialog(NormalDialog dialog,String tip,String titleStr,OnBtnClickL onBtnClickL) {
        dialog.isTitleShow(true)
                .style(1)
                .btnNum(2)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title(titleStr)
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(tip)
                .btnText("确定")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(onBtnClickL);
    }





    /**
     * @param dialog
     * @param tip
     * @param btnLeftStr
     * @param btnRightStr
     * @param titleStr
     * @param leftBtnClick 左按钮点击事件
     * @param rightBtnClick 右按钮点击事件
     */
    public static void showTipDialog(NormalDialog dialog,String tip,String btnLeftStr,String btnRightStr,String titleStr,OnBtnClickL leftBtnClick,OnBtnClickL rightBtnClick) {
        // Fully caller-driven variant: both labels, the title and both handlers come from the
        // arguments. No dismiss is added here, so each handler decides whether the dialog closes.
        dialog.isTitleShow(true)
                .style(1)
                .btnNum(2)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .title(titleStr)
                .titleTextSize(15.5f)
                .titleTextColor(Color.parseColor("#000000"))
                .titleLineHeight(0)
                .content(tip)
                .btnText(btnLeftStr,btnRightStr)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#383838"))
                .contentTextSize(14.5f)
                .dividerColor(Color.parseColor("#DCDCDC"))
                .btnTextSize(15f, 15f)
                .btnTextColor(Color.parseColor("#097DFE"),Color.parseColor("#097DFE"))
                .btnPressColor(Color.parseColor("#E3E3E3"))
                .widthScale(0.85f)
                .show();

        dialog.setOnBtnClickL(leftBtnClick,rightBtnClick);
    }



}
