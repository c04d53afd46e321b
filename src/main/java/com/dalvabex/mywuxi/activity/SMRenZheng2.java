/*
 * Collects three identity photos for real-name verification and submits them, either as a new
 * application or as a change to an existing one. Tapping one of the three image views records
 * which slot is being filled and offers camera or album. A camera shot goes through a crop step
 * and an album pick is used as is; either image is shown in that slot and posted to a temporary
 * upload endpoint. Saved preferences "customer" and "smrz" supply the user, any earlier photos and
 * PassFlag, which decides whether the slots and button stay usable. The button joins the three
 * stored paths with ";" and sends them through ApiClient.
 */
package com.dalvabex.mywuxi.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.util.PrefsUtil;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.SMRZModel;
import com.dalvabex.mywuxi.util.AppUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.IOException;

public class SMRenZheng2 extends BaseActivity implements View.OnClickListener{
	private ImageView img_back,iv1,iv2,iv3;
	private TextView tv_title;
	Context mContext;
	private Button btn;

	/**
	 * Request codes that onActivityResult uses to tell the camera, album and crop results apart.
	 */
	public static final int TAKEPHOTO_REQUEST_CODE = 1;// 拍照
	public static final int ABLUM_REQUEST_CODE = 2;// 接收相册返回的数据
	public static final int PHOTO_RESULT = 3;// 最终返回的数据 照片的裁剪

	/**
	 * Id of the last tapped image view. It must be set before selectedMode, because takePhoto
	 * builds the temp file name from it and setBitmapById uses it to choose the view to fill.
	 */
	int currentClickViewId;

	private String userId;
	private String userName;
	private Uri imageUri;
	private Uri photoUri;
	private Cursor cursor; //查询相册
	private String picPath;
	private String img_cache_name; //临时拍照文件名
	/**
	 * Local path of the image to upload. takePhoto or doPhoto sets it, and doPhoto clears it first
	 * so that a failed pick leaves it empty.
	 */
	private String img_cache_path;

	private ImageLoader imageLoader;  
	private DisplayImageOptions options;  

	/**
	 * Checked in order by uploadData and modifyPhotoData: handheld ID photo, front of ID, back of
	 * ID.
	 */
	String pic_dir,pic_dir2,pic_dir3;
	private String pic_dir_all;

	private int width;

	/**
	 * Empty means nothing has been submitted yet, "153" allows a change, and "151" or "152" locks
	 * the page.
	 */
	private String PassFlag;

	private String album;
	private String id;
	private String albumSeq;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smrenzheng_activitylayout2);
		mContext = this;
		width = DensityUtil.dp2px(mContext, 150.0F);
		initImageLoader();
		initView();
	}

	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();  
		// Sets up the shared ImageLoader singleton with default configuration on every onCreate,
		// before initView shows remote images.
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));  
		// 使用DisplayImageOption.Builder()创建DisplayImageOptions  
		options = new DisplayImageOptions.Builder()   
		.showImageOnLoading(R.drawable.default_pic)       
		.showImageForEmptyUri(R.drawable.default_pic)  
		.showImageOnFail(R.drawable.default_pic)          
		.cacheInMemory(true)                        
		.cacheOnDisk(true)                          
		.bitmapConfig(Bitmap.Config.RGB_565)        
		.considerExifParams(true)                   
		.build();
	}
	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("实名认证");
		img_back.setOnClickListener(new BackClickListener(this));
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);
		iv1.setOnClickListener(this);
		iv2.setOnClickListener(this);
		iv3.setOnClickListener(this);
		btn = (Button)findViewById(R.id.btn);
		btn.setOnClickListener(this);
		// userId and userName feed the submit and modify calls; if no customer is stored they stay
		// null.
		String json = PrefsUtil.getString(mContext, "customer", null);
		if (json != null) {
			CustomerModel model = JSON.parseObject(json, CustomerModel.class);
			userId = model.getCustomerId()+"";
			userName = model.getCustomerUsername();
		}
		String json2 = PrefsUtil.getString(mContext, "smrz", null);
	
		// Only the first element of the stored array is used. The album value holds relative paths
		// separated by ";", and the code expects at least three of them, one per image view.
		if(json2!=null && !json2.equals("")){
			SMRZModel model = JSON.parseArray(json2, SMRZModel.class).get(0);
			PassFlag = model.getPassFlag();
			if(StringUtils.isEmpty(model.getAlbum())==false){
				String[] split = model.getAlbum().split(";");
				imageLoader.displayImage("http://www.portal.example/mycity/"+split[0], iv1, options, null);
				imageLoader.displayImage("http://www.portal.example/mycity/"+split[1], iv2, options, null);
				imageLoader.displayImage("http://www.portal.example/mycity/"+split[2], iv3, options, null);
			}
			id = model.getAuthenticId();
			albumSeq = model.getAlbumSeq();
			// Any other non-empty flag keeps the layout's default clickability and button
			// visibility.
			if(PassFlag.equals("151")||PassFlag.equals("152")){
				iv1.setClickable(false);
				iv2.setClickable(false);
				iv3.setClickable(false);
				btn.setVisibility(View.GONE);
			}else if(PassFlag.equals("153")){
				btn.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The button submits when no flag is stored and modifies when the flag is "153"; for any
		// other flag it does nothing.
		switch (v.getId()) {
		case R.id.btn:
			if(TextUtils.isEmpty(PassFlag)){
				uploadData();
			}else if(PassFlag.equals("153")){
				modifyPhotoData();//修改
			}
			break;

		case R.id.iv1:
			currentClickViewId = R.id.iv1;
			selectedMode();
			break;

		case R.id.iv2:
			currentClickViewId = R.id.iv2;
			selectedMode();
			break;

		case R.id.iv3:
			currentClickViewId = R.id.iv3;
			selectedMode();
			break;
		}	
	}

	//选择图片来源
	private void selectedMode() {
		// Item 0 is camera and item 1 is album; PickSourceListener receives the chosen index.
		android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(this);  
		String[] items= {"拍照","相册"};       //列表项列表
		builder.setTitle("列表框");
		builder.setItems(items, new PickSourceListener(this));
		builder.setNegativeButton("取消", null);
		builder.show();   	
	}

	/**
	 * Needs mounted external storage. Any old temp file for this slot is deleted and recreated, so
	 * every slot reuses one file. An IOException is only printed and the path is still set. The
	 * camera writes the full image to imageUri.
	 */
	final void takePhoto() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) { // 判断是否存在SD卡
			img_cache_name = "mycity_temp" + currentClickViewId + ".jpg";
			File sdcardTempFile = new File(
					getExternalCacheDir(), img_cache_name);
			try {
				if (sdcardTempFile.exists()) {
					sdcardTempFile.delete();
				}
				sdcardTempFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img_cache_path = sdcardTempFile.getPath();

			imageUri = Uri.fromFile(sdcardTempFile);
			Intent startCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(startCamera, TAKEPHOTO_REQUEST_CODE);

		} else {
			showTip("内存卡不存在");
		}
	}

	/**
	 * Same checks and join as uploadData, but it also sends id and albumSeq from the stored record
	 * so the existing application is changed.
	 */
	private void modifyPhotoData() {
        if (TextUtils.isEmpty(pic_dir)) {
			showTip("请上传手持身份证照片");
		} else if (TextUtils.isEmpty(pic_dir2)) {
			showTip("请上传身份证正面照片");
		} else if (TextUtils.isEmpty(pic_dir3)) {
			showTip("请上传身份证反面照片");
		} else {
			// For example, paths a, b and c become "a;b;c", the same format initView splits.
			pic_dir_all = pic_dir+";"+pic_dir2+";"+pic_dir3;
			showProgressDialog(mContext, "", "上传资料，请稍后...");
			ApiClient apiClient = new ApiClient(new ModifyResultCallback(SMRenZheng2.this));
			apiClient.modifyAuthentication(id, albumSeq, userId, userName, pic_dir_all);
		}
	}
	
	private void uploadData() {
		if (TextUtils.isEmpty(pic_dir)) {
			showTip("请上传手持身份证照片");
		} else if (TextUtils.isEmpty(pic_dir2)) {
			showTip("请上传身份证正面照片");
		} else if (TextUtils.isEmpty(pic_dir3)) {
			showTip("请上传身份证反面照片");
		} else {
			pic_dir_all = pic_dir+";"+pic_dir2+";"+pic_dir3;
			showProgressDialog(mContext, "", "上传资料，请稍后...");
			ApiClient apiClient = new ApiClient(new UploadResultCallback(SMRenZheng2.this));
			apiClient.submitAuthentication(userId, userName, pic_dir_all);
		}
	}
	
	protected void updateData() {
		String json = PrefsUtil.getString(mContext, "customer", null);
		// Assumes a customer record is stored; a null json gives a null model here.
		CustomerModel model = JSON.parseObject(json, CustomerModel.class);
		ApiClient apiClient = new ApiClient(new UpdateResultCallback(SMRenZheng2.this));
		apiClient.queryAuthentication(model.getCustomerId()+"");
	}
	
	/**
	 * Asks the system crop activity for a 3:2 frame with an outputX by outputY result. Because
	 * return-data is true, the cropped bitmap comes back in the "data" extra rather than as a
	 * file.
	 */
	private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 3); //裁剪框比例
		intent.putExtra("aspectY", 2);
		intent.putExtra("outputX", outputX); //输出图片大小
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Camera leads to crop, which leads to PHOTO_RESULT, which saves, shows and uploads. An
		// album pick skips the crop and uploads the original file found by doPhoto. Results that
		// are not RESULT_OK, such as a cancel, are ignored.
		if (resultCode == RESULT_OK) {
			if(requestCode == TAKEPHOTO_REQUEST_CODE) {
				// width is used for both output sides.
				cropImageUri(imageUri, width, width, PHOTO_RESULT);
			} else if(requestCode == ABLUM_REQUEST_CODE) {
				doPhoto(requestCode , intent);
				if (TextUtils.isEmpty(img_cache_path)) {
					showTip("选择图片文件出错");
				} else {
					startUploadFile(img_cache_path);
				}
			} else if(requestCode == PHOTO_RESULT) {
				// The cropped bitmap overwrites the camera temp file, so the upload sends the
				// cropped image. If there are no extras, the uncropped camera file at
				// img_cache_path is uploaded instead.
				Bundle extras = intent.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					AppUtils.saveJpeg(photo, img_cache_path);
					setBitmapById(photo);
				}
				if (TextUtils.isEmpty(img_cache_path)) {
					showTip("选择图片文件出错");
				} else {
					startUploadFile(img_cache_path);
				}
			}
		}
	}

	private void setBitmapById(Bitmap bitmap) {
		switch (currentClickViewId) {
		case R.id.iv1:
			iv1.setImageBitmap(bitmap);
			break;
		case R.id.iv2:
			iv2.setImageBitmap(bitmap);
			break;
		case R.id.iv3:
			iv3.setImageBitmap(bitmap);
			break;	    			    			    			
		default:
			break;
		}
	}

	/**
	 * Turns the album Uri into a file path through the MediaStore DATA column. Only names ending
	 * in .png, .PNG, .jpg or .JPG are accepted, so "x.Jpg" or "x.jpeg" leads to the error tip and
	 * an empty img_cache_path.
	 */
	private void doPhoto(int requestCode , Intent intent) {
		picPath = null;
		img_cache_path = null;
		if (requestCode == ABLUM_REQUEST_CODE) {
			if (intent == null) {
				showTip("选择图片文件出错");
				return;
			}
			photoUri = intent.getData();
			ContentResolver resolver = getContentResolver();
			Bitmap bitmap = null;  			
			try {
				bitmap = MediaStore.Images.Media.getBitmap(resolver, photoUri);//先得到bitmap图片				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The bitmap is shown before the Uri and extension checks; if decoding failed, null is
			// passed and the slot is cleared.
			setBitmapById(bitmap);
			if (photoUri == null) {
				showTip("选择图片文件出错");
				return;
			}
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		// When the request code is not ABLUM_REQUEST_CODE, photoUri keeps whatever value it had
		// before.
		cursor = managedQuery(photoUri, projection, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
			cursor.moveToFirst();
			picPath = cursor.getString(columnIndex);
			// 4.0以上的版本会自动关闭 (4.0--14;; 4.0.3--15)
			try {
				if (Integer.parseInt(Build.VERSION.SDK) < 14) {
					cursor.close();
				}
			} catch (Exception e) {
			}
		}
		// If picPath is set, this path is the one passed to startUploadFile.
		if (picPath != null
				&& (picPath.endsWith(".png") || picPath.endsWith(".PNG")
						|| picPath.endsWith(".jpg") || picPath.endsWith(".JPG"))) {
			img_cache_path = picPath;
		} else {
			showTip("选择图片文件出错");
		}
	}

	/**
	 * Posts the file as the multipart field "bizProductImgForAdd". The progress dialog opens
	 * before the request, and UploadFileCallback receives the response.
	 */
	private void startUploadFile(String path) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("bizProductImgForAdd", new File(path));
		HttpUtils http = new HttpUtils();
		showProgressDialog(mContext, "", "正在上传，请稍后...");
		http.send(HttpRequest.HttpMethod.POST, "https://www.portal.example/mycity/c.do?method=upload2Tmp", params, new UploadFileCallback(SMRenZheng2.this));
	}

	/**
	 * Required by BaseActivity; this screen adds no UI refresh.
	 */
	@Override
	public void updateUI() {
		
	}
	
}
