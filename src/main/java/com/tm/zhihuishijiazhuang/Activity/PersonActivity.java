/*
 * Shows the signed-in user's profile from the shared MyApp.loginItemPojo and lets the user edit
 * nickname, mail, QQ, gender, education and birthday, then sends the edits to the modifyuser
 * endpoint. onCreate fills the views and installs listeners that keep SaveStrGrader and
 * SaveStrEducation in step with the spinners and strip whitespace from the nickname as it is
 * typed. CommitPersonMsg checks the mail, copies the edited text into the nickName, mail and qq
 * fields and sends a GET whose reply comes back to handleMessage through UIHandler. Only a SUCCESS
 * reply copies those saved values into the shared login object and finishes the activity with
 * result 1.
 */
package com.tm.zhihuishijiazhuang.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dp.quickframe.annotation.view.ViewInject;
import com.tm.zhihuishijiazhuang.Consts;
import com.tm.zhihuishijiazhuang.Entity.SharedPreferenceData;
import com.tm.zhihuishijiazhuang.Http.HttpCommunication;
import com.tm.zhihuishijiazhuang.Http.HttpConsts;
import com.tm.zhihuishijiazhuang.Http.Pojo.GetResultPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.LoginItemPojo;
import com.tm.zhihuishijiazhuang.Http.Pojo.RegistPojo;
import com.tm.zhihuishijiazhuang.Logger.Log;
import com.tm.zhihuishijiazhuang.MyApp;
import com.tm.zhihuishijiazhuang.R;
import com.tm.zhihuishijiazhuang.Utils.ToastUtil;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.type.TypeReference;

/**
 * 个人资料设定页面
 **/
public class PersonActivity extends BaseActivity {

    /**
     * Views bound by the ViewInject annotation; an entry with click = "onClick" sends that view's
     * clicks to onClick below.
     */
    @ViewInject(id = R.id.person_image)
    private ImageView mPersonImage;
    @ViewInject(id = R.id.person_name)
    private TextView mPersonName;
    @ViewInject(id = R.id.person_nickname)
    private EditText mPersonNickName;
    @ViewInject(id = R.id.person_phone)
    private TextView mPersonPhone;
    @ViewInject(id = R.id.person_mail)
    private EditText mPersonMail;
    @ViewInject(id = R.id.person_qq)
    private EditText mPersonQQ;
    @ViewInject(id = R.id.person_chagepwn)
    private TextView mChangePwn;
    @ViewInject(id = R.id.person_grader)
    private Spinner mPersonGrader;
    @ViewInject(id = R.id.person_birthday, click = "onClick")
    private TextView mBirthday;
    @ViewInject(id = R.id.person_education)
    private Spinner mEducationSpinner;
    @ViewInject(id = R.id.title_iv_title_back, click = "onClick")
    private TextView mTitleBack;
    @ViewInject(id = R.id.title)
    private View mTitleView;

    private TextView mEducationTVSpinner;
    /**
     * Education text sent to the server and written back on success; it starts as pojo.education
     * and becomes the spinner item text whenever a selection fires.
     */
    private String SaveStrEducation;
    /**
     * Spinner position for education: 1 for 初中, 2 for 高中, 3 for 大学 and 0 for any other value.
     */
    private int SaveEducation;

    /**
     * Gender text sent to the server and written back on success; it is replaced by the spinner
     * item text on each selection.
     */
    private String SaveStrGrader;
    /**
     * Spinner position for gender: 1 when the text is 女, otherwise 0.
     */
    private int SaveGrade;
    private PopupWindow pop;
    /**
     * Set by the date picker, which also writes the same text into mBirthday; the commit reads the
     * TextView, not this field.
     */
    private String birthday;
    private int state;
    @ViewInject(id = R.id.commit, click = "onClick")
    private Button mCommit;
    /**
     * Values captured when the commit is sent and copied into the login object only when a SUCCESS
     * reply arrives.
     */
    private String nickName;
    private String mail;
    private String qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity);
        // The back icon inside the included title bar uses this activity as its listener, so its
        // clicks reach onClick, which passes them to super.onClick before its own switch.
        ImageView titleBack = (ImageView) mTitleView.findViewById(R.id.title_iv_title_back);
        titleBack.setOnClickListener(this);
        TextView titleContent = (TextView) findViewById(R.id.tv_title_content);
        titleContent.setText("个人资料");
        mPersonQQ.setTextColor(getResources().getColor(R.color.black));
        // A shared object, not a copy: the defaults set below and the writes in handleMessage
        // change it for the whole app.
        LoginItemPojo pojo = MyApp.loginItemPojo;
        mPersonName.setText(pojo.nickName);
        mPersonNickName.setText(pojo.nickName);
        mPersonPhone.setText(pojo.phone);
        mPersonMail.setText(pojo.mail);
        mPersonQQ.setText(pojo.qq);
        SaveStrGrader = pojo.gender;
        SaveStrEducation = pojo.education;
        // Commit sends whatever this TextView shows, so the placeholder text 生日 is what gets sent
        // as the birthday if no date is picked.
        if ("".equals(pojo.birthday)) {
            mBirthday.setText("生日");
        } else {
            mBirthday.setText(pojo.birthday);
        }
        Log.d("person---" + MyApp.getInstance().getmSharedPreferenceData().getEducation() + MyApp.getInstance().getmSharedPreferenceData().getMail());

        mChangePwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PersonActivity.this, ChagePwnActivity.class);
                startActivity(intent);
            }
        });


        // A missing gender is written into the shared pojo as 男, so it maps to position 0 below.
        if (pojo.gender == null) {
            pojo.gender = "男";
        }

        if (pojo.gender.equals("女")) {
            SaveGrade = 1;
        } else {
            SaveGrade = 0;
        }
        // SaveGrade is used directly as the spinner position, so the 男/女 mapping above must match
        // the order of the spinner's entries.
        mPersonGrader.setSelection(SaveGrade, true);
        mPersonGrader.setSelection(SaveGrade);
        // Android may also call this once when the spinner first lays out, which replaces
        // SaveStrGrader with the entry text at the chosen position.
        mPersonGrader.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                SaveStrGrader = parent.getItemAtPosition(position).toString();
                SaveGrade = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A missing education is written into the shared pojo as 初中, which maps to position 1.
        if (pojo.education == null) {
            pojo.education = "初中";
        }

        if (pojo.education.equals("初中")) {
            SaveEducation = 1;
        } else if (pojo.education.equals("高中")) {
            SaveEducation = 2;
        } else if (pojo.education.equals("大学")) {
            SaveEducation = 3;
        } else {
            SaveEducation = 0;
        }
        mEducationSpinner.setSelection(SaveEducation, true);
        // As with gender, each selection overwrites the text and the index that the commit and
        // handleMessage use.
        mEducationSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                SaveStrEducation = parent.getItemAtPosition(position).toString();
                SaveEducation = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Removes spaces, newlines and tabs from each insertion and limits the nickname to
        // Consts.BaseNumber.USERLEN characters.
        mPersonNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cleared before every edit, so only the characters inserted by the current edit
                // decide whether it is rewritten.
                nickRefused = false;
            }

            // Where this change inserted, how much, and the characters among it that are allowed.
            int at, len;
            StringBuilder kept;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting "a b" at index 2 gives at = 2, len = 3, kept = "ab" and
                // nickRefused = true; afterTextChanged then replaces indexes 2 to 5 with "ab".
                at = start;
                len = count;
                kept = new StringBuilder();
                for (int i = start; i < start + count; i++) {
                    char temp = s.charAt(i);
                    if (temp == ' ') {
                        nickRefused = true;
                    } else if (temp == '\n' || temp == '\t') {// 回车和tab
                        nickRefused = true;
                    } else {
                        kept.append(temp);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mPersonNickName.getText().toString();
                Log.d("textsize" + text.length());
                if (nickRefused) {
                    // The replacement is itself an edit and runs this watcher again; that pass
                    // finds no refused characters, so the rewrite happens only once.
                    s.replace(at, at + len, kept);
                    text = mPersonNickName.getText().toString();
                }
                // Text longer than USERLEN has characters removed starting at index USERLEN, and a
                // toast is shown.
                if (text.length() > Consts.BaseNumber.USERLEN) {
                    for (int i = Consts.BaseNumber.USERLEN; i < text.length(); i++) {
                        s.delete(i, i + 1);
                        text = mPersonNickName.getText().toString();
                    }
                    ToastUtil.showMessage("不能超过9位");
                }
            }
        });
    }

    /**
     * Shared by the three watcher callbacks: it is set in onTextChanged and read in
     * afterTextChanged for the same edit.
     */
    boolean nickRefused = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity gets every click first; the switch below handles only the birthday and
        // commit views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.person_birthday:

                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    //选择完日期后会调用该回调函数
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear starts at 0, so it is raised by one, and no padding is
                        // added: month index 0 and day 5 give "Y-1-5".
                        birthday = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        mBirthday.setText(birthday);
                        Toast.makeText(PersonActivity.this, year + "year " + (monthOfYear + 1) + "month " + dayOfMonth + "day", Toast.LENGTH_SHORT).show();
                    }
                };

                // The picker always opens on a fixed starting date, not on the birthday currently
                // shown.
                DatePickerDialog dialog = new DatePickerDialog(this, listener, 2015, Calendar.MAY, 20);
                dialog.show();
                break;

            case R.id.commit:
                CommitPersonMsg();
                break;
        }

    }

    private void CommitPersonMsg() {


        String pattern = "[a-zA-Z0-9_]{1,}@[a-zA-Z0-9_]{1,}\\.[a-zA-z\\-]{1,}";
        if (!match(pattern, mPersonMail.getText().toString()) && !mPersonMail.getText().toString().equals("")) {
            ToastUtil.showMessage("qq邮箱格式不正确");
            return;
        }
        // The loading view is shown only after the check passes, so a rejected mail leaves nothing
        // to dismiss.
        showLoading("正在提交...");
        // Captured now so the values written back on success are the ones that were sent, even if
        // the fields change while the request runs.
        nickName = mPersonNickName.getText().toString();
        mail = mPersonMail.getText().toString();
        qq = mPersonQQ.getText().toString();
        String birthday = mBirthday.getText().toString();
        // Nickname, mail, QQ and birthday pass through RegistActivity.encodeQueryValue before they
        // go into the query string.
        String urlData = String.format("/api/business/sjzappuser/modifyuser?nickName=%s&mail=%s&qq=%s&gender=%s&education=%s&birthday=%s",
                RegistActivity.encodeQueryValue(nickName), RegistActivity.encodeQueryValue(mail),
                RegistActivity.encodeQueryValue(qq), SaveStrGrader, SaveStrEducation,
                RegistActivity.encodeQueryValue(birthday));
        HttpCommunication http = new HttpCommunication();
        TypeReference<GetResultPojo<RegistPojo>> type = new TypeReference<GetResultPojo<RegistPojo>>() {
        };
        // The reply is parsed as GetResultPojo<RegistPojo> and comes back to handleMessage as one
        // of the two message ids given here.
        http.GetHttp(type, SharedPreferenceData.ONLINE, urlData, UIHandler, Consts.HandlerMsg.HTTP_CHANGEUSER_RESUTL_SUCESS_MSG, Consts.HandlerMsg.HTTP_CHANGEUSER_RESUTL_FAILURE_MSG);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Consts.HandlerMsg.HTTP_CHANGEUSER_RESUTL_FAILURE_MSG:
                dismissLoading();
                ToastUtil.showMessage("修改失败");
                break;
            case Consts.HandlerMsg.HTTP_CHANGEUSER_RESUTL_SUCESS_MSG:
                dismissLoading();
                // arg1 holds the server state code; a success message with any other code only
                // hides the loading view.
                int stateCode = msg.arg1;
                // Only SUCCESS updates the shared login object and closes with result 1. Any
                // other state just hides the loading view.
                if (stateCode == HttpConsts.NetMsg.SUCCESS) {
                    ToastUtil.showMessage("修改成功");
                    LoginItemPojo pojo = MyApp.loginItemPojo;
                    pojo.education = SaveStrEducation;
                    pojo.gender = SaveStrGrader;
                    pojo.nickName = nickName;
                    pojo.mail = mail;
                    // Read from the TextView when the reply arrives, so it holds a date picked
                    // after the commit was sent.
                    pojo.birthday = mBirthday.getText().toString();
                    pojo.qq = qq;
                    MyApp.loginItemPojo = pojo;
                    Intent intent = getIntent();
                    // Result code 1 tells the calling activity that the profile changed.
                    setResult(1, intent);
                    finish();
                }
                break;

        }
        // Called for every message, including the two handled above.
        return super.handleMessage(msg);
    }

    /**
     * Compiles the pattern on each call; matches() needs the whole string to match, not just part
     * of it.
     */
    private static boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
