package com.uy.classlove;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int UMageList=0x7f050000;
        public static final int UMgenderList=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int l_10001=0x7f020001;
        public static final int l_10002=0x7f020002;
        public static final int l_10003=0x7f020003;
        public static final int l_10004=0x7f020004;
        public static final int l_10005=0x7f020005;
        public static final int l_10006=0x7f020006;
        public static final int l_10007=0x7f020007;
        public static final int l_10008=0x7f020008;
        public static final int l_10009=0x7f020009;
        public static final int l_10010=0x7f02000a;
        public static final int l_10011=0x7f02000b;
        public static final int l_10012=0x7f02000c;
        public static final int l_10013=0x7f02000d;
        public static final int l_10014=0x7f02000e;
        public static final int l_10015=0x7f02000f;
    }
    public static final class id {
        public static final int umeng_analyse_app=0x7f060000;
        public static final int umeng_analyse_appIcon=0x7f060001;
        public static final int umeng_analyse_description=0x7f060005;
        public static final int umeng_analyse_notification=0x7f060003;
        public static final int umeng_analyse_progress_bar=0x7f060006;
        public static final int umeng_analyse_progress_text=0x7f060002;
        public static final int umeng_analyse_title=0x7f060004;
    }
    public static final class layout {
        public static final int loading=0x7f030000;
        public static final int main=0x7f030001;
        public static final int umeng_analyse_download_notification=0x7f030002;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f04001d;
        public static final int UMBreak_Network=0x7f040018;
        public static final int UMContentTooLong=0x7f040002;
        public static final int UMDeleteFeedback=0x7f040012;
        public static final int UMDeleteMsg=0x7f040014;
        public static final int UMDeleteThread=0x7f040010;
        public static final int UMDialog_InstallAPK=0x7f040021;
        public static final int UMEmptyFbNotAllowed=0x7f040001;
        public static final int UMFbList_ListItem_State_Fail=0x7f040005;
        public static final int UMFbList_ListItem_State_ReSend=0x7f040003;
        public static final int UMFbList_ListItem_State_Sending=0x7f040004;
        public static final int UMFb_Atom_State_Resend=0x7f040007;
        public static final int UMFb_Atom_State_Sending=0x7f040006;
        public static final int UMFeedbackContent=0x7f04000c;
        public static final int UMFeedbackConversationTitle=0x7f04000a;
        public static final int UMFeedbackListTitle=0x7f040009;
        public static final int UMFeedbackSummit=0x7f04000d;
        public static final int UMFeedbackTitle=0x7f04000b;
        public static final int UMFeedbackUmengTitle=0x7f040008;
        public static final int UMGprsCondition=0x7f04001b;
        public static final int UMNewReplyAlertTitle=0x7f04000f;
        public static final int UMNewReplyFlick=0x7f040015;
        public static final int UMNewReplyHint=0x7f040017;
        public static final int UMNewReplyTitle=0x7f040016;
        public static final int UMNewVersion=0x7f04001a;
        public static final int UMNotNow=0x7f04001f;
        public static final int UMResendFeedback=0x7f040013;
        public static final int UMToast_IsUpdating=0x7f040020;
        public static final int UMUpdateNow=0x7f04001c;
        public static final int UMUpdateTitle=0x7f040019;
        public static final int UMUpdatingNow=0x7f04001e;
        public static final int UMViewFeedback=0x7f040011;
        public static final int UMViewThread=0x7f04000e;
        public static final int app_name=0x7f040000;
    }
}
