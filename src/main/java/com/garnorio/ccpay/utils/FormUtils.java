/*
 * Static helpers for form screens, in three groups. Validators read a field and, on failure, show
 * a toast, recolor the text and return false. Binders attach click, focus and text-change
 * listeners to views. Builders assemble clickable agreement text from Chinese fragments, adding
 * click and color spans. The two phone validators use different patterns. The agreement builders
 * differ in which span classes they attach and in whether their span offsets are fixed numbers or
 * computed from string lengths.
 */
package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.span.LinkClickSpan;
import com.garnorio.pay.sdk.lion.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormUtils {

    /**
     * 获取编辑框裁剪空格后的字符串
     */
    public static String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 检查密码长度6-16字符
     */
    public static boolean validatePassword(EditText editText) {
        // Length is taken from the untrimmed text, so spaces count: six spaces pass and 17
        // characters fail. The bounds are inclusive, so 6 and 16 both pass.
        int length = editText.getText().toString().length();
        if (length < 6 || length > 16) {
            ToastUtils.showToast(editText.getContext(), editText.getContext().getString(R.string.lion_toast_pwd_length_error));
            // Nothing in this method restores the color once it is set.
            editText.setTextColor(0xFFD33D3E);
            return false;
        }
        return true;
    }

    /**
     * 绑定点击事件到编辑框
     */
    public static void bindClickToEdit(View clickTarget, EditText target) {
        bindClickListener(clickTarget, target, null);
    }

    /**
     * 绑定自定义点击事件到编辑框
     * @param clickTarget 点击触发的View
     * @param target 焦点设置的EditText
     * @param onClickListener 外部可选的点击监听器（可为null）
     */
    public static void bindClickListener(View clickTarget, EditText target, View.OnClickListener onClickListener) {
        // setOnClickListener keeps a single listener, so this call and bindClearOnClick on the
        // same view replace each other's listener.
        clickTarget.setOnClickListener(new FocusEditClickListener(clickTarget, target, onClickListener));
    }

    /**
     * 绑定清除按钮显示逻辑
     * @param clearButton 清除按钮
     * @param target 对应的编辑框
     */
    public static void bindTextWatcher(View clearButton, EditText target) {
        // addTextChangedListener adds a watcher rather than replacing one, so binding the same
        // field twice registers two watchers.
        target.addTextChangedListener(new ClearButtonWatcher(clearButton));
    }

    /**
     * 创建带颜色的 SpannableString
     */
    public static SpannableString createColoredText(String text, int color) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text, from 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 重置 TextView 的文字颜色为黑色，当文字改变时自动重置
     */
    public static void resetTextColor(TextView target) {
        watchTextColor(target, Color.BLACK);
    }

    /**
     * 监听文字变化，改变对错误反馈的颜色
     */
    public static void watchTextColor(TextView textView, int color) {
        // Each call adds another watcher to the view; earlier watchers stay registered.
        textView.addTextChangedListener(new TextColorResetWatcher(textView, color));
    }

    public static void setFocusHighlight(View editView, ViewGroup viewGroup) {
        // setOnFocusChangeListener keeps a single listener, so this replaces any focus listener
        // already on editView.
        editView.setOnFocusChangeListener(new FocusHighlightListener(editView, viewGroup));
    }

    /**
     * 将光标移到输入框的最后
     */
    public static void moveCursorToEnd(EditText editText) {
        editText.setSelection(editText.getText().length(), editText.getText().length()); // 设置光标在最后
    }

    /**
     * 验证输入的手机号是否有效。
     * <p>
     * 手机号应为11位，并符合中国大陆手机号的格式规范。
     * </p>
     *
     * @param textView 用于获取手机号的TextView。
     * @return 如果手机号无效，返回false并更新TextView的文字颜色，否则返回true。
     */
    public static boolean checkPhoneNumber(TextView textView) {
        // 获取手机号
        String phoneNumber = textView.getText().toString();
        // 定义手机号的正则表达式模式
        Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
        // 创建匹配器
        Matcher matcher = pattern.matcher(phoneNumber);
        // 如果手机号不匹配正则表达式，则更新文字颜色为红色并返回false
        if (!matcher.matches()) {
            // Reached when the text is not exactly 11 digits beginning 13 to 19. For example,
            // 13812345678 passes, while 12345678901 or a number containing spaces lands here.
            textView.setTextColor(Color.RED);
            ToastUtils.showToast(textView.getContext(), "电话号码输入有误~");
            return false;
        }
        // 手机号验证通过
        return true;
    }

    /**
     * 判断输入的字符是否为有效的中国手机号。
     * 此方法使用正则表达式验证手机号码的格式。
     *
     * @param input 输入的字符串。
     * @return 如果输入的字符是有效的中国手机号，则返回true；否则返回false。
     */
    public static boolean isPhoneNumber(String input) {
        // 检查输入字符串是否为空或null，如果是，则返回false
        if (TextUtils.isEmpty(input)) return false;

        // 定义用于匹配中国手机号的正则表达式
        // 正则表达式说明：^由1开头，第二位可以是3-9之间的任意数字，接下来的9位可以是0-9之间的任意数字，总共11位数字
        Pattern pattern = Pattern.compile("^(1[3-9])\\d{9}$");
        // 使用正则表达式对象匹配输入的字符串
        Matcher matcher = pattern.matcher(input);

        // 返回匹配结果：如果输入的字符串完全符合正则表达式定义的格式，则返回true；否则返回false
        return matcher.matches();
    }

    /**
     * 绑定清除输入框内容的功能到指定的View。
     *
     * @param target    需要绑定清除功能的View。
     * @param editText  与View关联的EditText。
     */
    public static void bindClearOnClick(View target, EditText editText) {
        // 设置View的点击监听器
        target.setOnClickListener(new ClearTextClickListener(editText));
    }

    /**
     * 如果手机号超过11位，截取并返回最后11位，否则返回原始手机号。
     * @param phone 需要处理的手机号字符串
     * @return 截取后的手机号字符串
     */
    public static String truncatePhone(String phone) {
        // 检查手机号是否为空
        if (TextUtils.isEmpty(phone)) return "";
        // 检查手机号长度是否超过11位
        if (phone.length() > 11) {
            // 从手机号字符串中截取最后11位
            phone = phone.substring(phone.length() - 11);
        }
        // 返回处理后的手机号字符串
        return phone;
    }

    /**
     * 验证验证码长度是否正确。
     * <p>
     * 此方法检查验证码编辑框中的文本长度是否为6位。如果不是，将通过Toast提示用户，
     * 并将文本颜色设置为警告色。
     * </p>
     *
     * @param editText 验证码编辑框对象。
     * @return 如果验证码长度正确返回true，否则返回false。
     */
    public static boolean checkVerificationCode(EditText editText) {
        // The length is counted in characters, not digits: abcdef passes, while 12345 and 1234567
        // fail.
        if (editText.getText().toString().length() != 6) {
            // 验证码长度不是6位，提示用户并改变文本颜色
            ToastUtils.showToast(editText.getContext(), editText.getContext().getString(R.string.lion_toast_verification_code_length_error));
            editText.setTextColor(editText.getContext().getResources().getColor(R.color.lion_common_basic_red));
            return false;
        }
        return true;
    }

    /**
     * 验证账号长度是否正确。
     * <p>
     * 此方法检查账号编辑框中的文本长度是否至少为4位。如果不是，将通过Toast提示用户，
     * 并将文本颜色设置为警告色。
     * </p>
     *
     * @param editText 账号编辑框对象。
     * @return 如果长度至少为4位返回true，否则返回false。
     */
    public static boolean checkAccountLength(EditText editText) {
        // Requires at least 4 characters with no upper limit. Spaces count because the text is not
        // trimmed.
        if (editText.getText().toString().length() < 4) {
            // 账号长度小于4位，提示用户并改变文本颜色
            ToastUtils.showToast(editText.getContext(), editText.getContext().getString(R.string.lion_toast_account_length_error));
            // 设置账号编辑框文本颜色为红色，提示用户输入错误
            editText.setTextColor(Color.RED);
            return false;
        }
        return true;
    }


    /**
     * 构建用户协议与隐私政策的提示信息
     */
    public static CharSequence buildRegisterAgreement(Context context, LinkClickSpan linkClickSpan) {
        // The span offsets below are fixed numbers tied to these strings' lengths: 6 characters
        // for readAndAgree, 6 for each title and 1 for and. Changing any of this text means
        // recomputing the offsets.
        String readAndAgree = "已阅读并同意";
        String userAgreement = "《用户协议》";
        String and = "及";
        String privacyPolicy = "《隐私政策》";


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(readAndAgree);
        if (linkClickSpan != null) {
            // The prefix 0..6 receives the caller's span and the lion_color_999999 color only when
            // a span is supplied; otherwise it stays plain text.
            ssb.setSpan(linkClickSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置可点击后的颜色，默认链接颜色是蓝色
            int color = context.getResources().getColor(R.color.lion_color_999999);
            ForegroundColorSpan colEntity = new ForegroundColorSpan(color);
            ssb.setSpan(colEntity, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        ssb.append(userAgreement);
        // 6..12 covers 《用户协议》. The range 12..13 is 及, which is appended next and left plain.
        ssb.setSpan(new UserAgreementLinkSpan(context), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userProtocolSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(userProtocolSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(and);

        ssb.append(privacyPolicy);
        // 13..19 covers 《隐私政策》 and ends at the builder's full length of 19.
        ssb.setSpan(new PrivacyPolicyLinkSpan(context), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyPolicySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(privacyPolicySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * 构建用户协议与隐私政策的提示信息
     */
    public static CharSequence buildLoginAgreement(Context context, LinkClickSpan linkClickSpan) {
        // Uses the same text and offsets as buildRegisterAgreement. Only the click span classes
        // differ: UserAgreementClickSpan and PrivacyPolicyClickSpan.
        String readAndAgree = "已阅读并同意";
        String userAgreement = "《用户协议》";
        String and = "及";
        String privacyPolicy = "《隐私政策》";

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(readAndAgree);
        if (linkClickSpan != null) {
            ssb.setSpan(linkClickSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置可点击后的颜色，默认链接颜色是蓝色
            int color = context.getResources().getColor(R.color.lion_color_999999);
            ForegroundColorSpan colEntity = new ForegroundColorSpan(color);
            ssb.setSpan(colEntity, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.append(userAgreement);
        ssb.setSpan(new UserAgreementClickSpan(context), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userProtocolSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(userProtocolSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(and);

        ssb.append(privacyPolicy);
        ssb.setSpan(new PrivacyPolicyClickSpan(context), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyPolicySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(privacyPolicySpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 构建包含特定协议和名称的用户协议信息。
     * @param context 上下文环境对象。
     * @return 构建的带有点击事件的SpannableStringBuilder对象。
     */
    public static CharSequence buildNamedAgreement(Context context, LinkClickSpan linkClickSpan, String name, String protocolApi) {
        // 定义不同部分的文本
        String readAndAgree = "已阅读并同意 ";
        // Offsets in this method come from string lengths because the name varies. For example,
        // name 会员 gives 《会员》, which is 4 characters, and a null name shows as 《null》.
        String protocolName = "《" + name + "》";
        String and = " 和 ";
        String userAgreement = "《用户协议》";
        String separator = "、";
        String privacyPolicy = "《隐私政策》";
        String phoneNumberAuthorization = "并授权铁锤助手获取本机号码";

        // 使用SpannableStringBuilder构建最终的文本
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(readAndAgree);

        if (linkClickSpan != null) {
            // 设置部分文本的点击事件和颜色
            ssb.setSpan(linkClickSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan color = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_color_999999));
            ssb.setSpan(color, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // index starts at 7 because readAndAgree ends with a space. The optional caller span above
        // covers the same range, 0..7.
        int index = readAndAgree.length();
        ssb.append(protocolName);
        // With 《会员》, this span is 7..11. The and text is 3 characters including its spaces, moving
        // index to 14. The user agreement then takes 14..20, the separator 20..21 and the privacy
        // policy 21..27.
        ssb.setSpan(new NamedProtocolSpan(context,name,protocolApi), index, protocolName.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan protocolNameColor = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(protocolNameColor, index, protocolName.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        index += protocolName.length();
        ssb.append(and);
        index += and.length();
        ssb.append(userAgreement);
        ssb.setSpan(new UserAgreementSpan(context), index, userAgreement.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userProtocolSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(userProtocolSpan, index, userAgreement.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        index += userAgreement.length();
        ssb.append(separator);
        // Adds 1 because separator is a single character.
        index += 1;
        ssb.append(privacyPolicy);
        ssb.setSpan(new PrivacyPolicySpan(context), index, privacyPolicy.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyPolicySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.lion_common_basic_red));
        ssb.setSpan(privacyPolicySpan, index, privacyPolicy.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The closing sentence gets no span, so it is neither clickable nor colored.
        ssb.append(phoneNumberAuthorization);

        // 返回构建好的文本
        return ssb;
    }


    /**
     * 构建用户协议和隐私政策文本
     *
     * @param context 用于获取资源和设置Span
     * @return ssb 构建好的文本
     */
    public static CharSequence buildUserAgreementText(Context context) {
        // 获取红色用于超链接
        int redColor = context.getResources().getColor(R.color.lion_common_basic_red);

        // 提示文字
        String notice = "请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，您可阅读";
        String userAgreement = "《用户协议》";
        String and = "和";
        String privacyPolicy = "《隐私政策》";
        String details = "了解详细信息，如您同意，请点击“同意”开始接收我们的服务。包括但不限于：为了向您提供注册登录支付等平台服务，我们需要收集你的设备信息、操作日志等个人信息。";

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // 文本部分追加
        ssb.append(notice);
        // 追加“用户协议”超链接
        ssb.append(userAgreement);
        // The range is computed from lengths, so the notice text can change without touching
        // numbers. The color span and the click span share the same range.
        ssb.setSpan(new ForegroundColorSpan(redColor), notice.length(), notice.length() + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UserAgreementTextSpan(context), notice.length(), notice.length() + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 追加“和”
        ssb.append(and);
        // 追加“隐私政策”超链接
        ssb.append(privacyPolicy);
        // The privacy range starts after the notice, 《用户协议》 (6 characters) and 和 (1 character), so
        // it begins at the notice length plus 7 and spans 6 characters.
        ssb.setSpan(new ForegroundColorSpan(redColor), notice.length() + userAgreement.length() + and.length(), notice.length() + userAgreement.length() + and.length() + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacyPolicyTextSpan(context), notice.length() + userAgreement.length() + and.length(), notice.length() + userAgreement.length() + and.length() + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 追加剩余文本
        ssb.append(details);

        // 返回构建好的文本
        return ssb;
    }

    /**
     * 检测输入的手机号码是否有效。
     * @param mobileTN 输入手机号码的TextView。
     * @return 如果手机号码有效返回true，否则返回false。
     */
    public static boolean checkMobileNumber(TextView mobileTN) {
        // 获取输入的手机号码
        String number = mobileTN.getText().toString();
        // 检查输入是否为空
        if (TextUtils.isEmpty(number)) {
            // 设置文本颜色为红色，提示用户输入有误
            mobileTN.setTextColor(Color.RED);
            // Empty text gets its own toast before the pattern check runs.
            ToastUtils.showToast(mobileTN.getContext(), "请输入手机号~");
            return false;
        }
        // 定义正则表达式模式，用于匹配有效的手机号码
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        // matches() requires the whole string to fit the pattern, so a 1 followed by any ten
        // digits passes. For example, 12345678901 passes here although checkPhoneNumber rejects
        // it.
        Matcher matcher = pattern.matcher(number);
        // 如果手机号码不匹配正则表达式，设置文本颜色为红色
        if (!matcher.matches()) {
            mobileTN.setTextColor(Color.RED);
            ToastUtils.showToast(mobileTN.getContext(), "电话号码输入有误~");
            return false;
        }
        return true;
    }

    /**
     * 检查当前Context所在的Activity是否正在销毁
     * @param context 传入的Context
     * @return 如果Activity正在销毁返回true，否则返回false
     */
    public static boolean isActivityFinishing(Context context) {
        // 判断传入的Context是否为Activity的实例
        if (context instanceof Activity) {
            // 如果是，检查Activity是否正在销毁
            return ((Activity) context).isFinishing();
        }
        // 如果不是Activity实例，则返回false
        return false;
    }
}
