/*
 * Decides what tapping a word does from its state and the user's membership, either starting study
 * through UserSubWordViewModel or showing the purchase dialog. openSip builds that dialog and
 * sends a confirm either to UserActivity or to a bus event, depending on type.
 */
package com.cymezo.literacy.user.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.cymezo.literacy.R
import com.cymezo.literacy.common.network.response.WordsBean
import com.cymezo.literacy.common.util.CacheUtil
import com.cymezo.literacy.user.UserActivity
import com.cymezo.literacy.user.dialog.BackDialog
import com.cymezo.literacy.user.viewmodel.UserSubWordViewModel
import com.lxj.xpopup.XPopup
import cody.bus.ElegantBus

object WordManger {


    /**
     * State 0 only shows a toast or the dialog. State 1 always studies the word. State 2 studies
     * it only for members, and any other state does nothing. Before studying, the word is stored
     * as CacheUtil.currentWord.
     */
    fun getStudyStatus(wordsBean: WordsBean, mViewModel: UserSubWordViewModel, type: Int,context: Context) {
        val isMember = CacheUtil.userInfo?.is_member?:false
        when(wordsBean.state){
            0 -> {
                // For non-members, words with an id up to free_words_num count as free. With
                // free_words_num = 20, word 15 shows the not-yet-studied toast and word 25 opens
                // the dialog. This branch needs CacheUtil.words to be loaded.
                if (isMember || wordsBean.id <= CacheUtil.words!!.free_words_num) {
                    ToastUtils.make().setBgResource(R.drawable.user_toast_bg)
                        .setGravity(Gravity.CENTER, 0, 0)
                        .setTextColor(Color.parseColor("#FFFFFF")).show("该字还未学习")
                } else {
                    openSip(context,type)
                }
            }
            1 ->{
                CacheUtil.currentWord = wordsBean
                mViewModel.studyLiteracy(wordsBean.word, wordsBean.id,0)
            }
            2 ->{
                if (isMember){
                    CacheUtil.currentWord = wordsBean
                    mViewModel.studyLiteracy(wordsBean.word, wordsBean.id,0)
                }else{
                    openSip(context,type)
                }
            }
        }

    }

    /**
     * The dialog ignores the back key but closes on an outside touch. Button 0 is always hidden,
     * and button 1 is hidden for members.
     */
    fun openSip(context: Context,type :Int=0) {
        XPopup.Builder(context).dismissOnBackPressed(false)
            .dismissOnTouchOutside(true).asCustom(
                BackDialog(context,object : BackDialog.CallBack{
                    override fun onCancel(status: Int) {
                        // Only status 1 acts. Type 0 opens UserActivity, type 1 posts 2 on the
                        // JUMP_TO_USER_SETTING_POS bus, and other types do nothing.
                        if (status == 1){
                           if (type == 0){
                               UserActivity.startActivity(context, 2, false, 1)
                           }else if(type == 1){
                               ElegantBus.getDefault("JUMP_TO_USER_SETTING_POS").post(2)
                           }
                        }
                    }

                }).setButtonVisbile(0, false)
                    .setTextInfo("非会员仅可免费学习前${CacheUtil.words?.free_words_num}个字")
                    .setConfirm(" 查看购买方案 ").apply {
                        if (CacheUtil.userMember == true){
                            setButtonVisbile(1, false)
                        }
                    }
            ).show()
    }

}
