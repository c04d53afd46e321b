/*
 * Form for publishing a service. It shows the chosen service type and the logged-in user's name
 * and phone, collects a name, an area, a time span, fees, details and an optional picture, and
 * sends them through ApiClient.publish. onCreate reads the type from the bundle and the user from
 * preferences before initViews and updateUI, because both of those read these fields. Areas come
 * from cached JSON in preferences or, with no cache, from a request, and fill a static list. A
 * picture goes through a choice dialog, onActivityResult, optional cropping and a multipart upload
 * answered through UploadCallback.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.bangbb.model.AreaModel;
import com.dalvabex.mywuxi.bangbb.model.BUserModel;
import com.dalvabex.mywuxi.bangbb.model.TypeModel;
import com.dalvabex.mywuxi.bangbb.popup.AreaListAdapter;
import com.dalvabex.mywuxi.bangbb.popup.AreaPopupWindow;
import com.dalvabex.mywuxi.bangbb.popup.PopupListAdapter;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.views.TimePickerDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 
* @ClassName: BPublishService 
* @Description: 帮宝--===服务提供--->发布服务
*  
*/
public class BPublishService extends BaseActivity implements View.OnClickListener{
	/**
	 * Request codes matched in onActivityResult; REQUEST_CROP is also the code cropImage starts
	 * the crop with.
	 */
	public static final int REQUEST_CAMERA = 1; // 相机获取
	public static final int REQUEST_PICK_IMAGE = 2; // 本地图片
	public static final int REQUEST_CROP = 3; // 裁剪

	/**
	 * Labels for the picture dialog in display order: local image first, camera second.
	 */
	private String[] pickOptions = new String[] { "选择本地图片", "拍照" };
		
	
	private String imagePath; // 选择图片文件路径
	private int imageSize;// 图片大小
	private Uri imageUri;
	
	Context context;
	private ImageView backImg,picImg;
	private TextView titleTv,publishTv,typeTv;
	TextView areaTv;
	TextView startTimeTv;
	TextView endTimeTv;
	private EditText nameEt,callEt,personEt,smfEt,fwfEt,yjfEt,otherEt,infoEt;
	
	private ApiClient api;
	ResponseCallback  apiCallback = new PublishServiceCallback(this);
		
	private BUserModel user;
	private TypeModel type = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_publish_layout);
		context = this;
		// 60 dp converted to pixels; it is used as both the width and the height of a cropped
		// camera picture.
		imageSize = DensityUtil.dip2px(context, 60.0F);

		// Read before initViews, which calls type.getName() and so needs a non-null type here.
		type = (TypeModel)getBundleSerializableValue("b_type_key");
		String userStr = PrefsUtil.get(context, "b_userinfo_key", null);
		if (userStr != null){
			// Without stored user JSON, user stays null, the name and phone fields stay empty, and
			// publishing stops at the login tip.
			this.user = JSON.parseObject(userStr, BUserModel.class);
		}
		
		initViews();
		
		updateUI();
		
		// The area request below needs this client, so it must be created before that request.
		api = new ApiClient(apiCallback);
		
		String areaJson = PrefsUtil.get(context, "b_area_key", null);
		// A cached area list is copied into areas and given to the adapter with index 0. Only when
		// no cache exists does a request with "0" go out behind a progress dialog.
		if (areaJson != null){
			// areas is static, so clearing it first keeps a later instance from doubling the
			// entries.
			areas.clear();
			List<AreaModel> cachedAreas = JSON.parseArray(areaJson, AreaModel.class);
			if (cachedAreas != null) areas.addAll(cachedAreas);
			areaAdapter.setData(areas,0);
		}
		else{
			showProgressDialog(context, "", "正在加载...");
			api.requestAreas("0");
		}
	}
	
	/** 
	* 初始化控件
	*/
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.img_back);
		backImg.setOnClickListener(this);
		titleTv = (TextView)findViewById(R.id.tv_title);
		titleTv.setText("发布服务");
		areaTv = (TextView)findViewById(R.id.b_publish_area_tv);
		areaTv.setOnClickListener(this);
		picImg = (ImageView)findViewById(R.id.b_publish_pic_iv);
		picImg.setOnClickListener(this);
		publishTv = (TextView)findViewById(R.id.b_publish_tv);
		publishTv.setOnClickListener(this);
		
		typeTv = (TextView)findViewById(R.id.b_publish_service_type_tv);
		typeTv.setText(type.getName());
		nameEt = (EditText)findViewById(R.id.b_publish_service_name_et);
		callEt = (EditText)findViewById(R.id.b_publish_service_call_et);
		// With no key listener the phone and person fields cannot be typed into; they only show
		// what updateUI copies from the user.
		callEt.setKeyListener(null);
		personEt = (EditText)findViewById(R.id.b_publish_service_person_et);
		personEt.setKeyListener(null);
		startTimeTv = (TextView)findViewById(R.id.b_publish_time_start_et);
		startTimeTv.setOnClickListener(this);
		endTimeTv = (TextView)findViewById(R.id.b_publish_time_end_et);
		endTimeTv.setOnClickListener(this);
		smfEt = (EditText)findViewById(R.id.b_publish_smf_et);
		fwfEt = (EditText)findViewById(R.id.b_publish_fwf_et);
		yjfEt = (EditText)findViewById(R.id.b_publish_yjf_et);
		otherEt = (EditText)findViewById(R.id.b_publish_other_et);
		infoEt = (EditText)findViewById(R.id.b_publish_info_et);
		
		// Built here so that onCreate can fill the adapter right after initViews;
		// AreaSelectListener gets this activity to receive the choice.
		areaAdapter = new AreaListAdapter(context);
		areaPopup = new AreaPopupWindow(context);
		areaPopup.setAdapter(areaAdapter);
		areaPopup.setOnAreaSelectListener(new AreaSelectListener(this));
	}

	
	
	@Override
	public void updateUI() {
		if (this.user != null){
			personEt.setText(user.getName());
			callEt.setText(user.getPhone());
		}
	}
	
	/** 
	* 构建费用信息，全部为空时返回null
	*/
	public String buildFeeInfo(String smf,String fwf,String yjf,String other){
		// Returns null only when all four fees are empty. Otherwise each filled fee adds
		// "label:value," in the fixed order 上门费, 服务费, 定金, 其他. For example, smf "20" and yjf "50",
		// with the other two empty, give "上门费:20,定金:50,", and the trailing comma is kept.
		StringBuffer sb = new StringBuffer();
		if ( TextUtils.isEmpty(smf) 
				&& TextUtils.isEmpty(fwf) 
				&& TextUtils.isEmpty(yjf)
				&& TextUtils.isEmpty(other) ){
			return null;
		}
		
		if (!TextUtils.isEmpty(smf)){
			sb.append("上门费:"+smf+",");
		}
		if (!TextUtils.isEmpty(fwf)){
			sb.append("服务费:"+fwf+",");
		}
		if (!TextUtils.isEmpty(yjf)){
			sb.append("定金:"+yjf+",");
		}
		if (!TextUtils.isEmpty(other)){
			sb.append("其他:"+other+",");
		}
		
		return sb.toString();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.b_publish_pic_iv:
			showPicDialog();
			break;
		case R.id.b_publish_area_tv:
			// The dropdown takes the area field's width and a fixed height of 240 pixels.
			areaPopup.setWidth(areaTv.getWidth());
			areaPopup.setHeight(240);
			areaPopup.showAsDropDown(areaTv);
			break;
		case R.id.b_publish_time_start_et:
			// Each tap makes a new picker; the start and end cases differ only in the listener
			// that receives the chosen time.
			timePicker = new TimePickerDialog(context,"选择时间","确定","取消");
			timePicker.setOnTimeSelectListener(new StartTimeSelectListener(this));
			timePicker.show();
			break;
		case R.id.b_publish_time_end_et:
			timePicker = new TimePickerDialog(context,"选择时间","确定","取消");
			timePicker.setOnTimeSelectListener(new EndTimeSelectListener(this));
			timePicker.show();
			break;
		case R.id.b_publish_tv:
			String name = nameEt.getText().toString();
			String startTime = startTimeTv.getText().toString();
			String endTime = endTimeTv.getText().toString();
			
			String smf = smfEt.getText().toString();
			String fwf = fwfEt.getText().toString();
			String yjf = yjfEt.getText().toString();
			String other = otherEt.getText().toString();
			String info = infoEt.getText().toString();
			String feeInfo = buildFeeInfo(smf, fwf, yjf, other);
			// The fee check runs first: with no fee at all the tip shows and nothing else is
			// checked.
			if ( feeInfo == null){
				showTip("请填写费用信息");
				break;
			}
			if (type == null){
				showTip("请选择服务类别");
			}
			if (user == null){
				showTip("请先登录");
				break;
			}
			
			// Name, start time and end time must all be non-empty for the request to go out; if
			// any is empty the tap ends here without a tip.
			if ( !TextUtils.isEmpty(name) 
					&& !TextUtils.isEmpty(startTime) 
					&& !TextUtils.isEmpty(endTime) 
					){
				showProgressDialog(context, "", "正在发布中...");
				// areas.get(areaIndex) needs at least one area loaded, and with areaIndex left at
				// 0 the first area is sent. picUrl is sent as it stands.
				api.publish(user.getId(), name, picUrl, areas.get(areaIndex).getId(), type.getId(), startTime, endTime, info, feeInfo);
			}
			break;
		}
	}
	
	
	
	/*------------上传图片------------*/
	
	TimePickerDialog timePicker;
	
	PopupListAdapter<AreaModel> areaAdapter;
	AreaPopupWindow areaPopup;
	/**
	 * Static, so the list outlives each activity and is shared by all its instances.
	 */
	static List<AreaModel> areas = new ArrayList<AreaModel>();
	
	/**
	 * Index into areas of the chosen area; 0 picks the first entry.
	 */
	int areaIndex = 0;
	String picUrl;
	String selectedImagePath;
	String photoName;
	
	
	/* 图片选择对话框 */
	private void showPicDialog() {
		// PicSourceListener receives the index of the chosen pickOptions entry, and
		// PicCancelListener handles the cancel button.
		new AlertDialog.Builder(context).setTitle("设置头像")
				.setItems(pickOptions, new PicSourceListener(this))
				.setNegativeButton("取消", new PicCancelListener(this)).show();
	}
	
	Uri cameraUri;
	/* 裁剪图片 */
	private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Starts the system crop action at a 1:1 aspect ratio with an output of outputX by outputY
		// pixels. return-data asks for the bitmap in the result extras under "data", which
		// onActivityResult reads for REQUEST_CROP.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, requestCode);
	}
	
	/* 接收照相或选图返回结果 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled pick, is ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				// A camera shot is sent to cropping first, so cameraUri must already point at the
				// captured photo.
				cropImage(cameraUri, imageSize, imageSize, REQUEST_CROP);
			} else if(requestCode == REQUEST_PICK_IMAGE){
				// handlePickResult sets selectedImagePath only for a .png or .jpg path; if the
				// path is empty the error tip shows instead of an upload.
				handlePickResult(requestCode, data);
				if (TextUtils.isEmpty(selectedImagePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadImage(selectedImagePath);
				}
			}else if (requestCode == REQUEST_CROP) {
				// The cropped bitmap is only displayed; the upload after it sends the file at
				// selectedImagePath, which only a gallery pick sets.
				Bundle extras = data.getExtras();
				if (extras != null && extras.getParcelable("data") != null) {
					Bitmap photo = extras.getParcelable("data");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
					picImg.setImageBitmap(photo); // 显示图片
				}
				if (TextUtils.isEmpty(selectedImagePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadImage(selectedImagePath);
				}
			}
		}
	}
	
	/* 处理选图返回结果 */
	private void handlePickResult(int requestCode, Intent data) {
		Bitmap photo = null;
		if (requestCode == REQUEST_PICK_IMAGE) {
			if (data == null) {
				showTip("选择图片文件出错");
				return;
			}
			imageUri = data.getData();
			ContentResolver cr = getContentResolver();
			try {
				// A failed decode is only logged: photo stays null and the image view is cleared.
				photo = MediaStore.Images.Media.getBitmap(cr, imageUri);
			} catch (Exception e) { 
				e.printStackTrace();
			} 				
			picImg.setImageBitmap(photo);// 显示图片
			
			if (imageUri == null) {
				showTip("选择图片文件出错");
				return;
			}
		}
		String[] proj = { MediaStore.Images.Media.DATA };
		// The DATA column of the first row gives the file path behind the picked URI.
		Cursor cursor = managedQuery(imageUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndexOrThrow(proj[0]);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
			try {
				// The cursor is closed by hand only below Android 4.0; on later releases the
				// managed cursor is left to the activity.
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		// Only these four endings pass: "a.jpg" and "b.PNG" are accepted, while "c.jpeg" or
		// "d.Png" show the error tip and leave selectedImagePath unchanged.
		if (imagePath != null
				&& (imagePath.endsWith(".png") || imagePath.endsWith(".PNG")
						|| imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG"))) {
			selectedImagePath = imagePath;
		} else {
			showTip("选择图片文件出错");
		}
	}
	
	/* 上传图片 */
	private void uploadImage(final String path) {
		RequestParams params = new RequestParams();
		// The file is sent as a multipart body part named "bizProductImgForAdd".
		params.addBodyParameter("bizProductImgForAdd", new File(path));	   
		final HttpUtils http = new HttpUtils();
		showProgressDialog(context,"","正在上传，请稍后...");
		 // Posts to the upload path under ApiClient.BASE_URL, and UploadCallback, given this
		 // activity, receives the response.
		 http.send(HttpRequest.HttpMethod.POST,ApiClient.BASE_URL+"snb/service/upload",
		    params, new UploadCallback(this));
	}
	
}
