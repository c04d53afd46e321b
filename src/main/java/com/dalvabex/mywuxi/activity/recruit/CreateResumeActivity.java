/*
 * Lets the user fill in or edit a resume's basic details and head photo, in add mode or modify
 * mode chosen by the isAdd bundle flag. onCreate reads the flags and any existing
 * ResumeDetailModel from the bundle, prefills the form and shows either the create or the modify
 * button row. Both next and save run doNext, which validates the required fields and builds a
 * ResumeModel. It then either hands the model to ResumeQWJobActivity2 (add) or sends it through
 * CityServiceApi, whose replies go to CreateResumeHttpCallback (modify). The head photo comes from
 * the album or the camera through onActivityResult, is previewed in the ImageView and is uploaded
 * by a multipart POST whose reply goes to ResumePhotoUploadCallback.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.ResumeDetailModel;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * 创建简历
 */

public class CreateResumeActivity extends BaseActivity implements View.OnClickListener
{
	public static String tag = CreateResumeActivity.class.getSimpleName();
	private Context mContext;
	private RadioGroup resume_radiogroup; // 男女性别按钮
	
	private LinearLayout resume_create_ll;
	private LinearLayout resume_modify_ll;

	RadioButton resume_rb_boy;
	RadioButton resume_rb_girl;

	private ImageView img_back;
	private TextView tv_title;
	private EditText resume_username_edit; // 输入姓名
	TextView resume_userdate_tv; // 选择生日
	private EditText resume_worktime_edit;
	private EditText resume_myphone_edit;
	private EditText resume_degrees_edit; // 文化程度
	private EditText resume_area_edit;
	private EditText resume_yxwork_edit;
	private EditText resume_pay_edit;
	private EditText resume_des_edit; // 自我描述
	private EditText resume_name_edit; // 简历名称
	private ImageView resume_next_iv; // 下一步
	private ImageView resume_save_iv;// 保存
	private ImageView resume_cancel_iv;// 取消

	private String resume_username_editStr; // 输入姓名
	private String resume_userdate_editStr; // 选择生日
	private String resume_worktime_editStr;
	private String resume_myphone_editStr;
	private String resume_degrees_editStr;
	private String resume_area_editStr;
	private String resume_yxwork_editStr;
	private String resume_pay_editStr;
	private String resume_des_editStr; // 描述
	private String resume_name_editStr; // 简历名称

	/**
	 * Sent as the sex field by doNext; it stays "男" unless it is assigned elsewhere before submit.
	 */
	String resume_sexStr="男";

	private ImageView resume_head_icon_iv;
	
	private int width;
	private String picPath;
	/**
	 * The dialog reports the tapped position to ResumePhotoPickListener, so reordering these
	 * entries changes which index means album and which means camera.
	 */
	private String[] items = { "选择本地图片", "拍照" };// 定义选择方式类型参数,用于上传相片方式的选择
	/**
	 * Read from the bundle in initView; it picks the title, which button row is visible and
	 * whether doNext moves on or sends an update.
	 */
	private boolean isAdd = false; // 是否是新增还是修改
	private boolean isFromResume = false; // 标识从简历列表过来，新建简历

	/**
	 * Non-null only when the caller put a "resumeModel" in the bundle; it prefills the form and
	 * supplies the resume id for an update.
	 */
	private ResumeDetailModel resumeDetailModel = null; // 用于修改简历

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	
	@Override
	public void updateUI() {
		
	}
	
	/**
	 * The resume model must be read before initView, which prefills the form from it. remoteLogic
	 * is created afterwards but before any click can reach doNext, and hcallbackListen is a field
	 * initializer, so it already exists when it is passed here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_resume);
		mContext = this;
		initImageLoader();

		// Head-icon crop size, 60dp converted to pixels and used as both outputX and outputY in
		// cropImageUri.
		width=DensityUtil.dp2px(mContext, 60.0F);
		resumeDetailModel = (ResumeDetailModel) getBundleSerializableValue("resumeModel");
		
		initView();
		remoteLogic = new CityServiceApi(hcallbackListen);
		
		
	}
	
	/**
	 * Runs on every onCreate; the options built here are used only for loading the prefilled head
	 * photo in initView.
	 */
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.info_head_icon)          //设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.info_head_icon)  //设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.info_head_icon)       //设置图片加载/解码过程中错误时候显示的图片
		.cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
		.cacheOnDisk(true)                          //设置下载的图片是否缓存在SD卡中
		.bitmapConfig(Bitmap.Config.RGB_565)        //设置图片以如何的编码方式显示
		.considerExifParams(true)                   //是否考虑JPEG图像的EXIF参数（旋转、翻转）
		.build();                                   //构建完成

	}

	private void initView()
	{
		isAdd = getBundleBooleanValue("isAdd"); // 是否新增或修改
		isFromResume = getBundleBooleanValue("isFromResume"); // 是否新增
		img_back = (ImageView) findViewById(R.id.img_back);

		tv_title = (TextView) findViewById(R.id.tv_title);
		if(isAdd) {
			tv_title.setText("创建简历");
		} else {
			tv_title.setText("修改简历");
		}

		img_back.setOnClickListener(this);
		resume_username_edit = (EditText) findViewById(R.id.resume_username_edit);
		resume_userdate_tv = (TextView) findViewById(R.id.resume_userdate_tv);
		resume_worktime_edit = (EditText) findViewById(R.id.resume_worktime_edit);
		resume_myphone_edit = (EditText) findViewById(R.id.resume_myphone_edit);
		resume_degrees_edit = (EditText) findViewById(R.id.resume_degrees_edit);
		resume_area_edit = (EditText) findViewById(R.id.resume_area_edit);
		resume_yxwork_edit  = (EditText) findViewById(R.id.resume_yxwork_edit);
		resume_pay_edit = (EditText) findViewById(R.id.resume_pay_edit);
		resume_des_edit = (EditText) findViewById(R.id.resume_des_edit);
		resume_name_edit = (EditText) findViewById(R.id.resume_name_edit);
		resume_next_iv = (ImageView) findViewById(R.id.resume_next_iv); // 下一步

		resume_radiogroup = (RadioGroup) findViewById(R.id.resume_radiogroup); // 性别
		resume_rb_boy = (RadioButton) findViewById(R.id.resume_rb_boy);
		resume_rb_girl = (RadioButton) findViewById(R.id.resume_rb_girl);
		resume_radiogroup
				.setOnCheckedChangeListener(new ResumeGenderChangeListener(this));

		resume_head_icon_iv = (ImageView) findViewById(R.id.resume_head_icon_iv); // 头像

		resume_save_iv = (ImageView) findViewById(R.id.resume_save_iv); 	// 保存
		resume_cancel_iv = (ImageView) findViewById(R.id.resume_cancel_iv); // 取消
		
		resume_create_ll  = (LinearLayout) findViewById(R.id.resume_create_ll); 	// 创建简历
		resume_modify_ll  = (LinearLayout) findViewById(R.id.resume_modify_ll);  // 修改简历

		// Prefill happens only when a model was passed; the remote photo is addressed by appending
		// the album sequence to the server base path.
		if (resumeDetailModel != null)
		{
			resume_username_edit.setText(resumeDetailModel.getName());
			resume_userdate_tv.setText(resumeDetailModel.getBirth_date());
			resume_worktime_edit.setText(resumeDetailModel.getWork_expe());
			resume_myphone_edit.setText(resumeDetailModel.getContact_tel());
			resume_degrees_edit.setText( resumeDetailModel.getEducation());
			resume_area_edit.setText(resumeDetailModel.getAddr());
			resume_des_edit.setText(resumeDetailModel.getPersonal_profile());
			resume_name_edit.setText(resumeDetailModel.getResume_name());
			
			imageLoader.displayImage("http://www.cityportal.example/mycity/" + resumeDetailModel.getAlbumSeq(), resume_head_icon_iv, options); 
					
			// Exactly "男" checks the boy button; any other value checks the girl button.
			if (resumeDetailModel.getSex().equals("男"))
			{
				resume_radiogroup.check(resume_rb_boy.getId());
			}
			else
			{
				resume_radiogroup.check(resume_rb_girl.getId());
			}

		}
		
		// 新增和修改显示的按钮不同
		
		if(isAdd) {
			resume_create_ll.setVisibility(View.VISIBLE);
			resume_modify_ll.setVisibility(View.GONE);
		} else {
			resume_create_ll.setVisibility(View.GONE);
			resume_modify_ll.setVisibility(View.VISIBLE);
		}

		resume_userdate_tv.setOnClickListener(this);
		resume_next_iv.setOnClickListener(this);
		resume_head_icon_iv.setOnClickListener(this);
		
		resume_save_iv.setOnClickListener(this);
		resume_cancel_iv.setOnClickListener(this);

	}

	

	/****
	 * 
	 * 上传头像图片对话框对话框,向服务器上传头像
	 * 
	 ****/
	private void showDialog()
	{

		// The cancel button goes to ResumeDialogDismissListener; a tapped item goes to
		// ResumePhotoPickListener.
		new AlertDialog.Builder(mContext)
				.setTitle("设置头像")
				.setItems(items, new ResumePhotoPickListener(this))
				.setNegativeButton("取消",
						new ResumeDialogDismissListener(this)).show();

	}

	/**
	 * Receives the date picked in the birthday dialog that onCreateDialog creates for id 1.
	 */
	DatePickerDialog.OnDateSetListener onDateSetListener = new ResumeBirthDateListener(
			this);

	// 显示日期Dialog的回调

	@Override
	protected Dialog onCreateDialog(int i)
	{
		// The Activity calls this the first time showDialog(1) runs, then keeps and reuses the
		// returned dialog for later taps, so the start date is set only once; any other id yields
		// null.
		Dialog dialog = null;
		switch (i)
		{

		case 1:
			// The month argument is zero-based, as DatePickerDialog expects.
			dialog = new DatePickerDialog(this, onDateSetListener, 2011, 7, 20);
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Next and save both lead to doNext, where the isAdd flag rather than the button decides
		// between moving on and updating; back and cancel both just finish.
		switch (v.getId())
		{

		case R.id.img_back:
			finish();
			break;

		case R.id.resume_head_icon_iv:
			showDialog();
			break;

		case R.id.resume_userdate_tv:
			showDialog(1);
			break;

		case R.id.resume_next_iv:

			doNext();

			break;
			
		case R.id.resume_cancel_iv:

			finish();
			break;

		case R.id.resume_save_iv:

			doNext();

			break;
		default:
			break;
		}

	}
	
	
	/**
	 * Copies every field into the string members, then checks in order: resume name, person's
	 * name, phone present, and phone format via AppUtils.isPhoneNumber. Only the first failure is
	 * shown; for example an empty resume name together with an empty phone gives only the
	 * resume-name message.
	 */
	private void doNext() {
		resume_username_editStr = resume_username_edit.getText()
				.toString();
		resume_userdate_editStr = resume_userdate_tv.getText()
				.toString();
		resume_worktime_editStr = resume_worktime_edit.getText()
				.toString();
		resume_myphone_editStr = resume_myphone_edit.getText()
				.toString();
		resume_degrees_editStr = resume_degrees_edit.getText().toString();
		resume_area_editStr = resume_area_edit.getText().toString();
		resume_des_editStr = resume_des_edit.getText().toString();
		resume_name_editStr = resume_name_edit.getText().toString();
		
	
		resume_yxwork_editStr = resume_yxwork_edit.getText().toString();
		resume_pay_editStr= resume_pay_edit.getText().toString();
		
		// 校验数据的合法性

		String msg = null;
		if (TextUtils.isEmpty(resume_name_editStr))
		{
			msg = "简历名称为必填项，请填写完整";
		}
		else if (TextUtils.isEmpty(resume_username_editStr))
		{
			msg = "姓名为必填项，请填写完整";
		}
		else if (TextUtils.isEmpty(resume_myphone_editStr))
		{
			msg = "手机号码必填项，请填写完整";
		}
		else if (!AppUtils
				.isPhoneNumber(resume_myphone_editStr))
		{
			msg = "请填写正确手机号码";
		}

		// Any message stops here, so nothing is built or sent for invalid input.
		if (null != msg)
		{
			showTip(msg);
			return;
		}
		
		// end校验数据
		
		ResumeModel resumeModel = new ResumeModel();
		resumeModel.setBirthDate(resume_userdate_editStr);
		resumeModel.setName(resume_username_editStr);
		resumeModel.setWorkExpe(resume_worktime_editStr);
		resumeModel.setContactTel(resume_myphone_editStr);
		resumeModel.setEducation(resume_degrees_editStr);
		resumeModel.setAddr(resume_area_editStr);
		resumeModel.setPersonalProfile(resume_des_editStr);
		resumeModel.setResumeName(resume_name_editStr);
		resumeModel.setSex(resume_sexStr);
			
		resumeModel.setPhoto(pic_dir);

			// 新增直接跳入下一页
		if (isAdd) {
			
			// Add mode passes the flags and model through the bundle helpers and keeps this
			// Activity on the back stack under ResumeQWJobActivity2.
			setBundleBooleanValue("isAdd", isAdd);
			setBundleBooleanValue("isFromResume", isFromResume);
			setBundleSerializableValue("data", resumeModel);
			newIntentWithoutFinish(
					mContext, ResumeQWJobActivity2.class);

		} else {
			// 修改
			showProgressDialog(mContext, "", "提交数据中...");
			// Modify mode gives the model the existing resume id so the server updates that
			// resume; the response arrives in hcallbackListen.
			if (null != resumeDetailModel) {
				resumeModel.setResumeId(resumeDetailModel.getResume_id());
				remoteLogic.updateResumeInfo(resumeModel);
			}
		}
	}

	/**
	 * Starts the system crop action with a 1:1 aspect and the given output size. Because
	 * return-data is true, the cropped bitmap comes back in the result extras under "data", which
	 * the PHOTO_RESULT branch of onActivityResult reads.
	 */
	private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode)    
	{    
	    Intent intent = new Intent("com.android.camera.action.CROP");    
	    intent.setDataAndType(uri, "image/*");    
	    intent.putExtra("crop", "true");    
	    intent.putExtra("aspectX", 1);  
	    intent.putExtra("aspectY", 1);  
	    intent.putExtra("outputX", outputX);    
	    intent.putExtra("outputY", outputY);    
	    intent.putExtra("scale", true);    
	    intent.putExtra("return-data", true);  
	    intent.putExtra("outputFormat", (Bitmap.CompressFormat.JPEG).toString());
	    intent.putExtra("noFaceDetection", true);    
	    startActivityForResult(intent, requestCode);    

	} 
	
	 /**
	  * Camera output location; the capture result is cropped from it, and the crop result writes
	  * the JPEG back to its path.
	  */
	 Uri imageUri;
	 /**
	  * Request codes that tell onActivityResult which of the three flows a result belongs to:
	  * camera capture, album pick or crop.
	  */
	 public static final int TAKEPHOTO_REQUEST_CODE = 1;// 拍照
	 public static final int ABLUM_REQUEST_CODE = 2; // 相册
	 public static final int PHOTO_RESULT = 3;// 结果
	 
	 private Uri photoUri;
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results are ignored. The camera flow takes two steps: capture
		// returns with code 1, which starts the crop with code 3, and only the crop result
		// uploads. The album flow uploads at once without cropping.
		if (resultCode == Activity.RESULT_OK)
		{
			
			if (requestCode == TAKEPHOTO_REQUEST_CODE) {
					cropImageUri(imageUri, width, width, PHOTO_RESULT);
				
			} else if (requestCode == ABLUM_REQUEST_CODE) {

				// doPhoto sets img_cache_path only for a PNG or JPG path it could resolve, so an
				// empty value here means the pick failed.
				doPhoto(requestCode, data);
				// 获取存储的图片地址，上传图片
				if (TextUtils.isEmpty(img_cache_path))
				{
					showTip("选择图片文件出错");
					return;
				}
				
				
					startUploadFile(img_cache_path);
			} else if (requestCode == PHOTO_RESULT){
					// For crop results the cropped bitmap is previewed, written over the camera file
					// and uploaded from there; without a bitmap nothing is uploaded.
					img_cache_path = null;
					Bundle bundle = data == null ? null : data.getExtras();    
			         if (bundle != null && bundle.getParcelable("data") != null) {    
			                 Bitmap photo = (Bitmap) bundle.getParcelable("data");    
			                 if (AppUtils.saveJpeg(photo, imageUri.getPath())) {// （0-100）压缩文件
			                     img_cache_path = imageUri.getPath();
			                 }
			                 this.resume_head_icon_iv.setImageBitmap(photo);     
			         }  
			         
			      // 获取存储的图片地址，上传图片
					if (TextUtils.isEmpty(img_cache_path))
					{
						showTip("选择图片文件出错");
						return;
					}
					
						startUploadFile(img_cache_path);
			      
			}

			
		}
	}
	
	// 读取本地图片
	String img_cache_path; // 拍照图片路径，相册图片路径
	/**
	 * doPhoto clears img_cache_path and picPath first, so a failed pick never uploads the previous
	 * file.
	 */
	String img_cache_name; // 图片名字
	/**
	 * Sent as the resume photo by doNext.
	 */
	String pic_dir;
	/*
	 * 注意：参数requestCode为2（ABLUM_REQUEST_CODE）时表示从相册选择照片。
	 */
	private void doPhoto(int requestCode, Intent data)
	{
		img_cache_path = null;
		picPath = null;
		// 相册上传图片
		if (requestCode == ABLUM_REQUEST_CODE)
		{
			if (data == null)
			{
				showTip("选择图片文件出错");
				return;
			}
			
			// The bitmap is decoded only for the preview. If decoding throws, the trace is printed
			// and the view is given null; the upload uses the file path looked up below, not this
			// bitmap.
			photoUri = data.getData();
			ContentResolver resolver = getContentResolver();
			// 经过上面的代码，就已经获取到了Uri了，我们就拿到了这张图片的引用了。
			Bitmap originalBitmap = null;
			try
			{
				originalBitmap = MediaStore.Images.Media.getBitmap(resolver, photoUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
			resume_head_icon_iv.setImageBitmap(originalBitmap);
		
			if (photoUri == null)
			{
				showTip("选择图片文件出错");
				return;
			}
		}
		// Finds the file path behind the content URI through the MediaStore DATA column; a cursor
		// with no rows leaves picPath null.
		String[] projection = { MediaStore.Images.Media.DATA };
		@SuppressWarnings("deprecation")
		Cursor cursor = managedQuery(photoUri, projection, null, null, null);
		int columnIndex = 0;
		if (cursor != null)
		{
			columnIndex = cursor
					.getColumnIndexOrThrow(projection[0]);
			picPath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;

			// 低于API 14时手动关闭游标
			try
			{
				if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				{
					cursor.close();
				}
			} catch (Exception e)
			{

			}
		}

		// Only paths ending in .png, .PNG, .jpg or .JPG are accepted; for example a.jpeg or a.Jpg
		// is rejected and img_cache_path stays null.
		if (null != picPath
				&& (picPath.endsWith(".png") || picPath.endsWith(".PNG")
						|| picPath.endsWith(".jpg") || picPath
						.endsWith(".JPG")))
		{
			// 赋值操作图片地址
			img_cache_path = picPath;
			
		}
		else
		{
			showTip("选择图片文件出错");
		}
	}

	/** 开始上传图片到服务器*/
	private void startUploadFile(String path)
	{
		// Builds a multipart body with the file under the part name bizProductImgForAdd and posts
		// it asynchronously through xUtils. The progress dialog is shown before sending.
		RequestParams params = new RequestParams();
		params.addBodyParameter("bizProductImgForAdd",new File(path));
		HttpUtils util = new HttpUtils();
		showProgressDialog(mContext, "", "正在上传，请稍后...");
		util.send(HttpRequest.HttpMethod.POST,
				"http://www.cityportal.example/mycity/c.do?method=upload2Tmp",
				params, new ResumePhotoUploadCallback(this));
	}

	/**
	 * Created when the Activity is constructed, so it is ready when onCreate passes it to
	 * CityServiceApi.
	 */
	ApiClient.ResponseListener hcallbackListen = new CreateResumeHttpCallback(this);

	private CityServiceApi remoteLogic;

}
