/*
 * Runs the form for adding a bank card. It reads the bank, the type code and the limits from an
 * intent extra and shows either the credit-card or the debit-card inputs. initView wires the click
 * handlers, the card-type picker and a 60-second countdown for the SMS code button. initData then
 * builds a BindBankCardPresenter, hands it the text-change streams of the fields that type needs
 * and prefills the name and ID. The getters and the styling and countdown methods serve that
 * presenter through IBindBankCardView.
 */
package com.talvilor.app.view.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dlit.tool.util.bossonz.TextUtils;
import com.talvilor.app.R;
import com.talvilor.app.base.RxBaseActivity;
import com.talvilor.app.domain.bean.bank.BankBaseBean;
import com.talvilor.app.presenter.bank.BindBankCardPresenter;
import com.talvilor.app.util.InterfaceJumpUtil;
import com.talvilor.app.util.ToastUtil;
import com.talvilor.app.view.activity.system.AddressSelectActivity;
import com.talvilor.app.view.activity.user.ForgetPayPwd1Activity;
import com.talvilor.app.view.iview.bank.IBindBankCardView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

/**
 * 绑定银行卡 界面 MVP模式下的view - -接口
 */
public class BindBankCardActivity extends RxBaseActivity implements IBindBankCardView {

	/**
	 * Bound as a TextView, not an EditText. initData fills it with the card number carried in the
	 * intent.
	 */
	@Bind(R.id.edit_card_num) TextView editCardNum;             //卡号
	@Bind(R.id.edit_cardholder) EditText editCardholder;        //持卡人姓名
	@Bind(R.id.edit_id_num) EditText editIdNum;                 //身份证号码
	@Bind(R.id.edit_provice) TextView editProvice;              //开户省份
	@Bind(R.id.edit_phone) EditText editPhone;                  //手机号
	@Bind(R.id.edit_code) EditText editCode;                    //验证码
	@Bind(R.id.tv_get_code) TextView tvGetCode;                 //获取验证码
	@Bind(R.id.tv_next) TextView tvNext;                        //下一步
	@Bind(R.id.tv_card_type) TextView tvCardType;               //银行卡类型 - - 借记/信用
	@Bind(R.id.tv_bank_name) TextView tvBankName;               //银行 - - 中国工商银行  中国银行
	@Bind(R.id.img_card_type) ImageView imgCardType;            //银行卡类型切换图标
	@Bind(R.id.img_provice) ImageView imgProvice;               //省份切换图标
	@Bind(R.id.edit_cvn2) EditText editCvn2;                    //安全码
	@Bind(R.id.edit_validDate) EditText editValidDate;          //有效期
	@Bind(R.id.lyt_credit) LinearLayout lytCredit;              //信用卡布局
	@Bind(R.id.edit_city) EditText editCity;                    //开户行城市
	@Bind(R.id.edit_branchName) EditText editBranchName;        //开户行
	@Bind(R.id.lyt_debit) LinearLayout lytDebit;                //借记卡布局
	@Bind(R.id.img_back) ImageView imgBack;
	@Bind(R.id.lyt_back) LinearLayout lytBack;
	@Bind(R.id.tv_bar_title) TextView tvBarTitle;
	@Bind(R.id.img_bar_right) ImageView imgBarRight;
	@Bind(R.id.tv_bar_right) TextView tvBarRight;
	@Bind(R.id.img_validDate)ImageView imgValidDate;
	@Bind(R.id.tv_daily_quota) TextView tvDailyQuota;	      //日限额
	@Bind(R.id.tv_single_quoat)TextView tvSingleQuoat;	      //单笔限额

	/**
	 * Shows the two entries of cardTypeList. Its listener only toggles which input layout is
	 * visible.
	 */
	private OptionsPickerView<String> pickerView;               //银行卡类型选择
	private String[] cardTypes = new String[]{"借记卡","信用卡"};
	private ArrayList<String> cardTypeList = new ArrayList<>();

	/**
	 * Created in initView and used by the get-code click, cancelCountDown and onDestroy, so none
	 * of these may run before initView.
	 */
	private CountDownTimer countDownTimer;                       //获取验证码定时器
	private TimePickerView validDatePick;                        //有效期选择
	/**
	 * Holds the validity date in yyMM form, while the field shows it as MM/yy. It stays null until
	 * a month is picked, and getValidDate returns it unchanged.
	 */
	private String valiaDateTime;                                //有效期
	/**
	 * Account type code taken from the intent: "20" is treated as credit, and "10" shows the debit
	 * layout.
	 */
	private String accType;                                      //卡类型

	private BindBankCardPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_bind_bankcard;
	}

	@Override
	public String getBarTitle() {
		return "添加银行卡";
	}

	@Override
	public void initView() {
		// Both province views open the same address picker, which onClick handles.
		editProvice.setOnClickListener(this);
		imgProvice.setOnClickListener(this);


		// Copies the labels so that index 0 is 借记卡 and index 1 is 信用卡, the same indexes the picker
		// reports.
		for(int i =0;i<cardTypes.length;i++){
			cardTypeList.add(cardTypes[i]);
		}


		pickerView = new OptionsPickerView<String>(this);
		pickerView.setTitle("银行卡类型");
		pickerView.setPicker(cardTypeList);
		pickerView.setCyclic(false);
		//选择卡类型后切换对应布局
		pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 is the index into cardTypeList, so picking index 1 gives 信用卡 and shows
				// lytCredit. The other two indexes are unused because the picker has a single
				// column.
				String cardType = cardTypeList.get(options1);

				if("信用卡".equals(cardType)){
					lytCredit.setVisibility(View.VISIBLE);
					lytDebit.setVisibility(View.GONE);
				}else{
					lytCredit.setVisibility(View.GONE);
					lytDebit.setVisibility(View.VISIBLE);
				}
			}
		});
		//初始化计时器
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division floors the remaining time, so with 45,300 ms left the button
				// reads 重新发送(45).
				tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
				// Disabling on every tick keeps the button unclickable for the whole minute. Only
				// onFinish enables it again.
				tvGetCode.setEnabled(false);
			}

			@Override public void onFinish() {
				// runOnUiThread lets the reset run correctly from any thread, including the direct
				// call to onFinish in cancelCountDown.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Skips the reset when the field has been cleared, as the binder's unbind
						// does.
						if (tvGetCode != null) {
							tvGetCode.setText("发送验证码");
							tvGetCode.setEnabled(true);
							setVerCodeBtnBg(false);
						}
					}
				});
			}
		};
		//切换类型
		imgCardType.setOnClickListener(this);
		tvCardType.setOnClickListener(this);
		//获取验证码
		tvGetCode.setOnClickListener(this);
		//下一步
		tvNext.setOnClickListener(this);
		//有效期
		imgValidDate.setOnClickListener(this);
		// validDatePick is created only at the end of initData, so these clicks rely on initData
		// having run.
		editValidDate.setOnClickListener(this);


	}

	/**
	 * Requires the BANK_BASE_INFO extra. Without it, bankBaseBean is null and the first getter
	 * call fails.
	 */
	@Override
	public void initData() {
		//获取传递的参数
		BankBaseBean bankBaseBean = (BankBaseBean) getIntent().getSerializableExtra(BindBankCardByEnterActivity.BANK_BASE_INFO);
		accType = bankBaseBean.getAccType();

		//初始化UI
		tvBankName.setText(bankBaseBean.getBankName());
		// These three lines choose by the same code. "20" gives 信用卡 with the Cc limits; any other
		// code gives 借记卡 with the Dc limits. For example, "10" shows 日累计限额: followed by
		// getDcDayTransactionLimit().
		tvCardType.setText("20".equals(bankBaseBean.getAccType()) ? "信用卡" : "借记卡");
		tvDailyQuota.setText("20".equals(bankBaseBean.getAccType()) ? "日累计限额:"+bankBaseBean.getCcDayTransactionLimit() : "日累计限额:"+bankBaseBean.getDcDayTransactionLimit());
		tvSingleQuoat.setText("20".equals(bankBaseBean.getAccType()) ? "单笔最高限额:"+bankBaseBean.getCcPerTransactionLimit() : "单笔最高限额:"+bankBaseBean.getDcPerTransactionLimit());

		// The credit layout is visible only for "20", and the debit layout only for "10".
		lytCredit.setVisibility("20".equals(bankBaseBean.getAccType()) ? View.VISIBLE : View.GONE);
		lytDebit.setVisibility("10".equals(bankBaseBean.getAccType()) ? View.VISIBLE : View.GONE);

		editCardNum.setText(bankBaseBean.getBankAccNo());

		// Built here rather than in initView because it needs the card type from the intent.
		// Clicks on get-code or next therefore depend on initData having run.
		presenter = new BindBankCardPresenter(context,this,bankBaseBean.getAccType());
		//没有的参数需要设置
		presenter.setBankId(bankBaseBean.getBankId());
		presenter.setBankName(bankBaseBean.getBankName());

		// Each stream emits the field's text as it changes. Which of them reach checkParam depends
		// on the card type below.
		Observable<CharSequence> cardNumOb = RxTextView.textChanges(editCardNum);               //卡号
		Observable<CharSequence> cardHolderOb = RxTextView.textChanges(editCardholder);          //持卡人
		Observable<CharSequence> idNumOb = RxTextView.textChanges(editIdNum);                   //身份证
		Observable<CharSequence> phoneCodeOb = RxTextView.textChanges(editPhone);               //手机号
		Observable<CharSequence> proviceCodeOb = RxTextView.textChanges(editProvice);           //开户省份
		Observable<CharSequence> verCodeOb = RxTextView.textChanges(editCode);                  //验证码
		Observable<CharSequence> verCvn2Ob = RxTextView.textChanges(editCvn2);                  //安全码
		Observable<CharSequence> verValidDateOb = RxTextView.textChanges(editValidDate);        //有效期
		Observable<CharSequence> verCityOb = RxTextView.textChanges(editCity);                  //开户行城市
		Observable<CharSequence> verBranchNameOb = RxTextView.textChanges(editBranchName);                 //开户行


		//验证参数
		if("20".equals(bankBaseBean.getAccType())){
			// For credit cards, the last two streams are the security code and the validity date.
			// The first six arguments are the same in both calls, with the verification code
			// first.
			presenter.checkParam(verCodeOb,cardNumOb,cardHolderOb,idNumOb,phoneCodeOb,proviceCodeOb,verCvn2Ob,verValidDateOb);
		}else{
			// Every type other than "20" gets the debit pair here: the city and branch-name
			// streams.
			presenter.checkParam(verCodeOb,cardNumOb,cardHolderOb,idNumOb,phoneCodeOb,proviceCodeOb,verCityOb,verBranchNameOb);
		}

		/** 设置默认值 */
		if (TextUtils.isNotEmpty(bankBaseBean.getTrueName())){
			editCardholder.setText(bankBaseBean.getTrueName());
			// Disabling a prefilled field keeps the user from editing a name already on record. An
			// empty value leaves the field blank and editable.
			editCardholder.setEnabled(false);
		}

		if (TextUtils.isNotEmpty(bankBaseBean.getIdCard())){
			editIdNum.setText(bankBaseBean.getIdCard());
			editIdNum.setEnabled(false);
		}

		//初始化验证有效期
		initValidDateTime();
	}

	@Override
	public void onKeyBack() {finish();}

	@Override
	public void doBack() {finish();}

	@Override
	public void barRightAction() {

	}

	/**
	 * Routes clicks from every view that initView gave this activity as its listener, matching on
	 * the view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.img_provice:
			case R.id.edit_provice:
				Bundle bundle = new Bundle();
				bundle.putString(AddressSelectActivity.TITLE,"选择开户省份");
				// Request code 10 ties the result to onActivityResult, which writes the picked
				// address into editProvice.
				InterfaceJumpUtil.pushupActivityForResult(activity, AddressSelectActivity.class,bundle,10);
				break;
			case R.id.img_validDate:
			case R.id.edit_validDate:
				//显示年月
				validDatePick.show();
				break;
			case R.id.tv_get_code:          //获取手机验证码
				// Only checks that the trimmed phone is non-empty. The timer starts and the button
				// greys before the code request is sent, so once onTick first runs, a repeat tap
				// is blocked.
				if(TextUtils.isNotEmpty(getPhone())){
					countDownTimer.start();
					setVerCodeBtnBg(true);

					presenter.getAuthCode();
				}else{
					showMessage("请输入正确手机号");
				}
				break;
			case R.id.tv_next:              //下一步绑卡
				// isCheck reflects the streams given to checkParam. When it is false, getCheckMsg
				// supplies the reason that is shown.
				if(presenter.isCheck()){
					presenter.bindBankCard();
				}else{
					showMessage(presenter.getCheckMsg());
				}
				break;
			case R.id.tv_forgetPwd:                 //忘记密码
				InterfaceJumpUtil.jumpToActivity(activity,ForgetPayPwd1Activity.class,null,false);
				break;
		}
	}

	@Override
	public void showMessage(String msg) {ToastUtil.showMessage(msg);}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the ViewBinder; they are null until this call returns.
		ButterKnife.bind(this);
	}

	/** 卡类型 */
	@Override
	public String getCardType() {return accType;}

	/** 卡号 */
	@Override
	public String getCardNum() {return editCardNum.getText().toString().trim();}

	/** 身份证号 */
	@Override
	public String getID() {return editIdNum.getText().toString().trim();}

	/** 验证码 */
	@Override
	public String getCode() { return editCode.getText().toString().trim();}

	/** 开户省份 */
	@Override
	public String getOpenProvice() {return editProvice.getText().toString().trim();}

	/** 手机号 */
	@Override
	public String getPhone() {return editPhone.getText().toString().trim();}

	/** 持卡人姓名 */
	@Override
	public String getName() {return editCardholder.getText().toString().trim();}

	/** 安全码 */
	@Override
	public String getCVN2() {return editCvn2.getText().toString().trim();}

	/** 有效期 */
	@Override
	public String getValidDate() {return valiaDateTime;}

	/** 验证码 */
	@Override
	public String getSmsValidationCode() {return editCode.getText().toString().trim();}

	/** 开户行城市 */
	@Override
	public String getBankCity() {return editCity.getText().toString().trim();}

	/** 开户行名称 */
	@Override
	public String getBranchName() {return editBranchName.getText().toString().trim();}

	/** 绑定银行卡成功 */
	@Override
	public void bindBankCardSuccess() {finish();}

	/** 显示银行卡类型 */
	@Override
	public void showCardType() {pickerView.show();}

	/** 设置绑卡按钮背景 */
	@Override
	public void setNextBtnBg(boolean isCheck) {
		// true gives the active background with white text, and false the greyed background with
		// a8a8a8 text. tvNext stays clickable in both cases.
		if(isCheck){
			tvNext.setBackgroundResource(R.drawable.btn_next_bg);
			tvNext.setTextColor(getResources().getColor(R.color.color_white));
		}else{
			tvNext.setBackgroundResource(R.drawable.btn_next_nor_bg);
			tvNext.setTextColor(getResources().getColor(R.color.color_a8a8a8));
		}
	}

	/** 设置获取验证码按钮背景 */
	@Override
	public void setVerCodeBtnBg(boolean isTiming) {
		// The sense is the reverse of setNextBtnBg: true means a countdown is running, and the
		// button is greyed.
		if(isTiming){
			tvGetCode.setBackgroundResource(R.drawable.btn_next_nor_bg);
			tvGetCode.setTextColor(getResources().getColor(R.color.color_a8a8a8));
		}else{
			tvGetCode.setBackgroundResource(R.drawable.bg_ffaa0f_radius5);
			tvGetCode.setTextColor(getResources().getColor(R.color.color_white));
		}
	}

	/** 取消倒计时 */
	@Override
	public void cancelCountDown() {
		// Calling onFinish first restores the get-code text, its enabled state and its colour at
		// once. cancel then stops any further ticks.
		countDownTimer.onFinish();
		countDownTimer.cancel();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, and 10 is the only request this class starts. Hyphens
		// in the returned address are removed, so "A-B" becomes "AB".
		if(RESULT_OK == resultCode && data != null){
			editProvice.setText(data.getStringExtra(AddressSelectActivity.ADDRESS_SELECT).replaceAll("-",""));
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown before the activity is torn down, so no later tick updates the
		// button on a destroyed screen.
		cancelCountDown();
		super.onDestroy();
	}

	public void initValidDateTime(){
		//时间选择器
		validDatePick = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
		validDatePick.setCyclic(false);
		//设置当前时间
		validDatePick.setTime(new Date());

		validDatePick.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				//精确到月
				SimpleDateFormat valueFormat = new SimpleDateFormat("yyMM");
				// One picked date is formatted twice. The value is four digits with the year
				// first, for getValidDate; the display is five characters, month first with a
				// slash, for the field.
				SimpleDateFormat displayFormat = new SimpleDateFormat("MM/yy");
				//转成String
				valiaDateTime = valueFormat.format(date);

				//控件上要显示的格式
				editValidDate.setText(displayFormat.format(date));
			}
		});
	}
}
