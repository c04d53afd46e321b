/*
 * Books a table at a hotel passed in the launch extras. The hotel's name, phone and address are
 * shown at the top. The arrival time and the dining environment come from two dialogs, and the
 * other values come from text fields. initPickers builds both dialogs with listeners that are
 * given this activity, and the environment listener also gets the option strings.
 * submitAppointment reads timeView and envView together with the edit fields. It checks the
 * required values in order and sends them through FoodApi, which was built with
 * AppointmentCallback.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.CarTypeAdapter;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.dalvabex.mywuxi.views.SelectListDialog;
import com.dalvabex.mywuxi.views.TimePickerDialog;

/**
 * Description: 预约
 */
public class Appointment extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView userButton;
    private TextView titleView;
    private TextView restNameView;
    private TextView restPhoneView;
    private TextView restAddrView;

    /**
     * Their text is what submitAppointment sends as the arrival time and the environment, so each
     * must hold a value before submit.
     */
    TextView timeView;
    TextView envView;
    SelectListDialog envPicker;
    TimePickerDialog timePicker;

    private EditText personNumEdit;
    private EditText personNameEdit;
    private EditText personPhoneEdit;
    private EditText remarkEdit;
    private Button submitButton;

    private FoodApi foodApi;
    Context context;

    /**
     * Created as a field initializer, before onCreate; onCreate passes it to FoodApi before any
     * view is found.
     */
    private ResponseCallback callback = new AppointmentCallback(this);

    private HotelModel hotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_appointment);
        context = this;

        foodApi = new FoodApi(callback);
        initViews();
        initPickers();
        loadHotel();
    }

    private void initViews() {
        backButton = (ImageView) super.findViewById(R.id.back_iv);
        backButton.setOnClickListener(this);
        userButton = (ImageView) super.findViewById(R.id.user_iv);
        userButton.setOnClickListener(this);
        titleView = (TextView) super.findViewById(R.id.title_tv);
        titleView.setText("美食");

        restNameView = (TextView) super.findViewById(R.id.restName_tv);
        restPhoneView = (TextView) super.findViewById(R.id.restPhone_tv);
        restAddrView = (TextView) super.findViewById(R.id.restAddr_tv);

        timeView = (TextView) super.findViewById(R.id.selectTime_tv);
        envView = (TextView) super.findViewById(R.id.selectHJ_tv);
        timeView.setOnClickListener(this);
        envView.setOnClickListener(this);

        personNumEdit = (EditText) super.findViewById(R.id.personNum_et);
        personNameEdit = (EditText) super.findViewById(R.id.personName_tv);
        personPhoneEdit = (EditText) super.findViewById(R.id.personPhone_tv);
        remarkEdit = (EditText) super.findViewById(R.id.remark_tv);

        submitButton = (Button) super.findViewById(R.id.btn);
        submitButton.setOnClickListener(this);
    }


    private void initPickers() {
        // One string array backs both the list adapter and the listener, so a given index means
        // the same text in both.
        String[] datas = getResources().getStringArray(R.array.Jchj_array);
        CarTypeAdapter adapter = new CarTypeAdapter(context, datas);
        envPicker = new SelectListDialog(context, "请选择就餐环境", new AppointmentEnvListener(this, datas));
        envPicker.setAdapter(adapter);

        timePicker = new TimePickerDialog(context, "请选择时间", "确定", "取消");
        timePicker.setOnTimeSelectListener(new AppointmentTimeListener(this));
    }

    private void loadHotel() {
        // Without hotel data, the three header fields keep the text from the layout.
        hotel = (HotelModel) getBundleSerializableValue("hotelData");
        if (hotel != null) {
            restNameView.setText(hotel.getRestName());
            restPhoneView.setText(hotel.getPhone());
            restAddrView.setText(hotel.getRestAddr());
        }
    }

    @Override
    public void updateUI() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                submitAppointment();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.selectTime_tv:
                showTimePicker();
                break;
            case R.id.selectHJ_tv:
                showEnvPicker();
                break;
        }
    }

    private void showEnvPicker() {
        envPicker.show();
    }

    private void showTimePicker() {
        timePicker.show();
    }

    /**
     * The checks run in screen order: time, number of people, environment, contact and phone. Only
     * the first failure is shown as a tip. The people count is checked only for emptiness, not
     * parsed as a number.
     */
    private void submitAppointment() {
        final String arrivalTime = timeView.getText().toString();
        if (TextUtils.isEmpty(arrivalTime)) {
            showTip("到店时间不能为空！");
            return;
        }

        final String personNum = personNumEdit.getText().toString();
        if (TextUtils.isEmpty(personNum)) {
            showTip("就餐人数不能为空！");
            return;
        }

        final String env = envView.getText().toString();
        if (TextUtils.isEmpty(env)) {
            showTip("环境要求不能为空！");
            return;
        }

        final String personName = personNameEdit.getText().toString();
        if (TextUtils.isEmpty(personName)) {
            showTip("联系人不能为空！");
            return;
        }

        final String personPhone = personPhoneEdit.getText().toString();
        if (TextUtils.isEmpty(personPhone)) {
            showTip("联系电话不能为空！");
            return;
        }

        // The remark is optional and may be sent empty.
        final String remark = remarkEdit.getText().toString();

        // Fields are sent in a fixed order; the chosen environment goes as the order type, and
        // the two null arguments are fixed values here, not taken from the form. Without a hotel
        // no restaurant id is sent, and the server refuses the appointment.
        foodApi.createAppointment(CommonUtil.getUserId(context),
                null,
                hotel == null ? null : hotel.getId(),
                arrivalTime,
                personNum,
                env,
                personName,
                personPhone,
                remark,
                null
        );
    }
}
