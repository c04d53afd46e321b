/*
 * Collects a restaurant's name, address, phone, license number and a license photo, and sends them
 * as a merchant registration for the signed-in user. The photo comes from one of two sources. A
 * camera shot is passed through the system crop screen at a 3:2 ratio, and a gallery pick is
 * resolved to a .png or .jpg file path. Both routes end in onActivityResult, which uploads the
 * file as a multipart POST. The fields imagePath and cameraUri carry the photo's location from
 * launching an external screen to handling its result, so takePhoto must run before the crop step.
 * Registration is refused until licenseImagePath is non-empty and the agreement box is ticked.
 */
package com.dalvabex.mywuxi.food.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.util.CommonUtil;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.food.api.FoodApi;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;

public class HotelSMRZ extends BaseActivity implements View.OnClickListener{
	
    private ImageView backImage;
    private ImageView userImage;
    private TextView titleText;
    private TextView userNameText;
    private EditText restNameEdit;
    private EditText restAddrEdit;
    private EditText restPhoneEdit;
    private EditText licenseEdit;
    private CheckBox agreeCheckBox;
    private ImageView licensePicView;//执照图片
    private Button registerButton;
    private CustomerModel customer;
    private Context context;
    private FoodApi requestManager;
    /**
     * Package-visible and never assigned in this class; submitRegistration will not send until it
     * holds a non-empty value.
     */
    String licenseImagePath;
    
  //成员变量
    private Cursor cursor;
    /**
     * Set once in onCreate and used as the crop output width; the crop height is two thirds of it.
     */
    private int cropSizePx;//调用摄像机之后图片的尺寸
    private Uri cameraUri;//保存摄像机返回的裁剪之前的图片的保存位置
    private String tempFileName;//保存图片的名称
    public static final int REQUEST_CAMERA = 1;//调用相机的请求码
    public static final int REQUEST_GALLERY = 2;//调用图库的请求码
    public static final int REQUEST_CROP = 3;//调用剪切之后的请求码
    private String imagePath;//保存图片的路径
    private Uri selectedUri;//相册选中图片的保存路径
    private String queriedPath;//相册选中图片的URL解析之后的真实路径
	
    /**
     * Built as a field initializer so it exists before onCreate hands it to FoodApi; replies to
     * requests made through requestManager go to this callback.
     */
    private ResponseCallback listener = new HotelSMRZCallback(this );
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_activity_hotel_smrz);
        context = this;
        cropSizePx = DensityUtil.dip2px(context, 150);
        requestManager = new FoodApi(listener);
        initViews();
        loadCustomer();
    }
    
    private void loadCustomer(){
    	
    	customer = CommonUtil.getCustomer(this);
    	
    	// With no stored customer, the title keeps the text initViews gave it and the name label
    	// keeps its layout default.
    	if(customer != null){
    		titleText.setText(customer.getCustomerUsername());
    		userNameText.setText(customer.getCustomerUsername());
    	}
    	
    }
    
    private void initViews(){
    	backImage = (ImageView)findViewById(R.id.back_iv);
    	backImage.setOnClickListener(this);
    	userImage = (ImageView)findViewById(R.id.user_iv);
    	userImage.setOnClickListener(this);
    	// INVISIBLE hides the icon but keeps its space, so the rest of the title bar does not
    	// shift.
    	userImage.setVisibility(View.INVISIBLE);
    	titleText = (TextView)findViewById(R.id.title_tv);
    	titleText.setText("美食");
    	
    	userNameText = (TextView)findViewById(R.id.userName_tv);
    	licensePicView =(ImageView)findViewById(R.id.licensePic_iv);
    	licensePicView.setOnClickListener(this);
    	registerButton= (Button) findViewById(R.id.register_btn);
    	registerButton.setOnClickListener(this);
    	
    	restNameEdit = (EditText)findViewById(R.id.restName_et);
    	restAddrEdit = (EditText)findViewById(R.id.restAddr_et);
    	restPhoneEdit = (EditText)findViewById(R.id.restPhone_et);
    	licenseEdit = (EditText)findViewById(R.id.license_et);
    	agreeCheckBox = (CheckBox)findViewById(R.id.checkBox1);
    	
    }
    

	@Override
	public void updateUI() {
		
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_iv:
        	finish();
            break;
        case R.id.register_btn:
        	submitRegistration();
        	break;
        case R.id.licensePic_iv:
        	showPhotoSourceDialog();
        	break;
        }
    }

    private void submitRegistration() {
    	String userId = CommonUtil.getUserId(context);
    	String restName = restNameEdit.getText().toString();
    	String restAddr = restAddrEdit.getText().toString();
    	String restPhone = restPhoneEdit.getText().toString();
    	String restCode = null;
    	String classCode = null;
    	String classCodeName = null;
    	String license = licenseEdit.getText().toString();
    	String licensePic = licenseImagePath;
    	
    	// Checks run in form order and only the first failure is shown; a request goes out only
    	// when every field is filled, a license image path exists and the agreement is ticked.
    	if(TextUtils.isEmpty(restName)){
    		showTip("餐厅名称不能为空");
    	}else if(TextUtils.isEmpty(restAddr)){
    		showTip("餐厅地址不能为空");
    	}else if(TextUtils.isEmpty(restPhone)){
    		showTip("联系电话不能为空");
    	}else if(TextUtils.isEmpty(license)){
    		showTip("执照号码不能为空");
    	}else if(TextUtils.isEmpty(licensePic)){
    		showTip("必须上传执照图片");
    	}else if(!agreeCheckBox.isChecked()){
    		showTip("必须同意商家入驻协议");
    	}else{
    		showProgressDialog(context, "", "正在加载，请稍后...");
    		// Restaurant code, class code, class name and two further arguments are sent as null;
    		// this method does not close the progress dialog it just opened.
    		requestManager.registerHotel(userId, restName, restAddr, restCode, classCode, classCodeName, restPhone, null, null, license, licensePic);
    	}
    	
    }
    
    
    /**
     * 弹出图片来源的选择框
     */
    private void showPhotoSourceDialog() {
		// The cancel button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(HotelSMRZ.this).setTitle("列表框").
		setItems(new String[] { "拍照", "相册" }, new HotelSMRZPhotoSourceListener(HotelSMRZ.this)).setNegativeButton("取消", null).show();
	}
    
    
    /**
     * 调用相机拍照
     */
    final void takePhoto() {
		// Only proceeds when external storage is mounted, because the camera writes its output to
		// a file there.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断内存卡是否存在
			tempFileName = "mycity_templicense.jpg";
			File file = new File(Environment.getExternalStorageDirectory(),tempFileName);
			try {
				// The fixed-name file is deleted and recreated so each capture starts from an
				// empty file; an IOException is only printed and the camera is still launched.
				if(file.exists())file.delete();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Remembered here because the crop result later saves its bitmap over this same path
			// before uploading it.
			imagePath = file.getPath();
			cameraUri = Uri.fromFile(file);
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,cameraUri);
			startActivityForResult(cameraIntent, REQUEST_CAMERA);
		}else{
			showTip("内存卡不存在");
		}
	}
    
    
    /**
     * 实现对选中的图片进行剪切
     * @param uri
     */
    private void cropImage(Uri uri,int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// The 3:2 ratio matches the outputX and outputY that onActivityResult passes in.
		intent.putExtra("aspectX", 3);//宽高比例
		intent.putExtra("aspectY", 2);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		// Makes the crop screen return the cropped bitmap in the "data" extra, which the
		// REQUEST_CROP branch of onActivityResult reads.
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//图片格式
		intent.putExtra("noFaceDetection", true);//取消人脸识别
		startActivityForResult(intent, requestCode);
	}
    
    
	
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Cancelled or failed results are ignored, leaving the previous preview and paths in
    	// place.
    	if (resultCode == RESULT_OK) {
			if(requestCode == REQUEST_CAMERA){//对调用相机之后的结果进行处理
				// 照相机程序返回的,再次调用图像剪裁程序,去修改照片
				cropImage(cameraUri, cropSizePx, cropSizePx * 2 / 3, REQUEST_CROP);

			}else if(requestCode == REQUEST_GALLERY){//对调用相册之后的结果进行处理
				// Cleared first so a path left from an earlier camera capture is not uploaded when
				// the gallery pick fails; handleGalleryResult sets it only for an accepted file.
				imagePath = null;
				handleGalleryResult(requestCode, data);
				if (TextUtils.isEmpty(imagePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadLicenseImage(imagePath);
				}
			}else if (requestCode == REQUEST_CROP) {//对调用剪切之后的结果进行处理
				/*
				 * 调用图像剪裁程序后返回的,这里把剪裁过的图片显示到界面上, 并且调用上传服务器的代码把这张图片上传
				 */
				Bundle extras = data.getExtras();
				// When no bitmap comes back nothing is saved, and the file already at imagePath is
				// still uploaded if the path is set.
				if (extras != null && extras.getParcelable("data") != null) {
					Bitmap photo = extras.getParcelable("data");
					// Overwrites the uncropped camera file, so the upload below sends the cropped
					// image.
					AppUtils.saveJpeg(photo, imagePath);
					licensePicView.setImageBitmap(photo);
				}
				if (TextUtils.isEmpty(imagePath)) {
					showTip("选择图片文件出错");
				} else {
					uploadLicenseImage(imagePath);
				}
			} 
		}
	}
    
    
    private void handleGalleryResult(int requestCode, Intent data){
    	if (requestCode == REQUEST_GALLERY) {
			Bitmap bitmap = null;
			// On a null result this tip is shown and imagePath stays null, so the caller shows its
			// own tip as well.
			if (data == null) {
				showTip("选择图片文件出错");
				return ;
			}else{//对调用相册之后的返回值进行处理
				selectedUri = data.getData();
				ContentResolver cr = this.getContentResolver();
				try {//根据地址在内容提供者中获取到Bitmap文件
					bitmap = MediaStore.Images.Media.getBitmap(cr, selectedUri);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The preview is set before the URI is checked; if decoding failed, bitmap is null
				// and the view is cleared.
				licensePicView.setImageBitmap(bitmap);
				if (selectedUri == null) {
					showTip("选择图片文件出错");
					return ;
				}
			}
			// 查询选择图片
			String[] projection = { MediaStore.Images.Media.DATA };
			// Queries the media DATA column to turn the content URI into a file path; only the
			// first row is read.
			cursor = managedQuery(selectedUri, projection, null, null, null);
			if (cursor != null) {
				int column_index = cursor.getColumnIndexOrThrow(projection[0]);
				cursor.moveToFirst();
				queriedPath = cursor.getString(column_index);
				try {
					// The cursor is closed by hand only below API 14; on other versions it is left
					// to the activity that managedQuery ties it to.
					if (Integer.parseInt(android.os.Build.VERSION.SDK) < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						cursor.close();
					}
				} catch (Exception e) {

				}
			}
			//保存选择的路径，并且进行图片上传
			if (queriedPath == null|| (!queriedPath.endsWith(".png") && !queriedPath.endsWith(".PNG")
							&& !queriedPath.endsWith(".jpg") && !queriedPath.endsWith(".JPG"))) {
				// Only names ending in .png, .PNG, .jpg or .JPG are accepted, so photo.jpeg or
				// photo.Jpg is rejected; since queriedPath is a field, a null cursor leaves the
				// path from an earlier pick to be checked here.
				showTip("选择图片文件出错");
			} else {
				imagePath = queriedPath;
			}
		}
    }
    
    private void uploadLicenseImage(String path){
		RequestParams params = new RequestParams();
		// The file is sent as a multipart part under bizProductImgForAdd; a new HttpUtils is made
		// for each upload and the result goes to HotelSMRZUploadCallback.
		params.addBodyParameter("bizProductImgForAdd", new File(path));
		HttpUtils http =new HttpUtils();
		showProgressDialog(context, "", "正在上传，请稍后...");
		http.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8080/mycity_server/c.do?method=uploadTmpPic", params,
						new HotelSMRZUploadCallback(this));
	}
    
    
}
