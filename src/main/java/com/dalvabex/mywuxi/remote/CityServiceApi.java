/*
 * Wraps every call to the city-service backend as one method that fixes a request code, an action
 * page and a method name, and passes its arguments as name/value pairs to post. post builds a
 * URL-encoded form, sends it from a new thread and hands the outcome to deliver. deliver switches
 * to the main thread and reports to the single ResponseListener: a timeout goes to onCancel, other
 * errors to onFailure, a missing or empty body to onSuccess, and any text body to
 * onSuccessWithData. Responses carry only the request code, so the listener tells calls apart by
 * that number alone.
 */
package com.dalvabex.mywuxi.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.model.ResumeModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 城市服务后台接口：每个请求在后台线程发出，结果按请求码回调到主线程
 */
public class CityServiceApi {
	/**
	 * Every URL is this prefix plus the action page plus ?method= and the method name; with action
	 * job.do and method getWelfares, the path ends in job.do?method=getWelfares. The prefix must
	 * end with a slash, because post adds nothing between it and the action.
	 */
	public static final String BASE_URL = "http://www.cityservice.example/mycity/";
	/**
	 * One handler on the main looper, shared by all instances and built when the class loads, so
	 * results reach the listener on the UI thread whichever worker thread produced them.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	/**
	 * Receives every result of this instance; it is set once and called only from the main thread,
	 * through deliver.
	 */
	private final ResponseListener listener;

	public CityServiceApi(ResponseListener listener) {
		this.listener = listener;
	}

	/** 频道数据 */
	public void loadChannelTypes() {
		post(509, "channel.do", "getChannelTypes");
	}

	/** 最新版本 */
	public void checkLatestAppVersion() {
		post(525, "version.do", "getLatestVersion");
	}

	/** 职位福利 */
	public void loadWelfares() {
		post(512, "job.do", "getWelfares");
	}

	/** 薪资范围 */
	public void loadSalaries() {
		post(513, "job.do", "getSalaries");
	}

	/** 工作区域 */
	public void loadAddresses() {
		post(514, "job.do", "getAreas");
	}

	/** 用户名是否可用 */
	public void checkUserName(String username) {
		post(600, "customer.do", "checkUserName", "username", username);
	}

	/** 手机号是否可注册 */
	public void checkMobileExists(String mobile) {
		post(601, "customer.do", "checkMobile", "mobile", mobile);
	}

	/** 短信验证码 */
	public void requestSmsCode(String mobile) {
		post(602, "customer.do", "sendSmsCode", "mobile", mobile);
	}

	/** 注册，密码以 MD5 提交，短信验证码由服务器核对 */
	public void registerUser(String username, String password, String mobile, String code) {
		// Only the md5 hash of the password leaves the device. updatePassword hashes the same way,
		// so a change to the hashing step must be made in both places.
		post(603, "customer.do", "register", "username", username, "password", AppUtils.md5(password), "mobile", mobile, "code", code);
	}

	/** 重置密码，密码以 MD5 提交，短信验证码由服务器核对 */
	public void updatePassword(String customerId, String password, String code) {
		post(604, "customer.do", "updatePassword", "customerId", customerId, "password", AppUtils.md5(password), "code", code);
	}

	/** 按手机号查用户（找回密码） */
	public void findCustomerByMobile(String mobile) {
		post(605, "customer.do", "findByMobile", "mobile", mobile);
	}

	/** 意见反馈 */
	public void submitFeedback(String customerId, String content) {
		post(606, "feedback.do", "addFeedback", "customerId", customerId, "content", content);
	}

	/** 关于我们 */
	public void loadAboutInfo() {
		post(607, "about.do", "getAbout");
	}

	/** 查询实名认证资料 */
	public void queryAuthentication(String customerId) {
		post(498, "album.do", "searchAlbums", "customerId", customerId);
	}

	/** 提交实名认证资料 */
	public void submitAuthentication(String customerId, String userName, String album) {
		post(516, "album.do", "addAlbum", "customerId", customerId, "customerUsername", userName, "album", album);
	}

	/** 认证未通过后重新提交资料 */
	public void modifyAuthentication(String authenticId, String albumSeq, String customerId, String userName, String album) {
		// These two parameters match the SMRZModel fields of the same names.
		post(517, "album.do", "modifyAlbum", "authenticId", authenticId, "albumSeq", albumSeq, "customerId", customerId,
				"customerUsername", userName, "album", album);
	}

	/** 信用新闻列表（分页） */
	public void getHonestNewsList(int pageNum, int pageSize) {
		// Page numbers are turned into text with + "", so they are never null and are always sent,
		// unlike String arguments, which post drops when null.
		post(501, "credit.do", "getCreditNews", "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 置顶信用新闻（轮播图） */
	public void getHonestTopNews() {
		// Code 5011 is also used by getEduNewsBanners, and 501 above is also used by
		// getEduNewsList, so one listener serving both news screens cannot tell them apart by
		// code.
		post(5011, "credit.do", "getTopCreditNews");
	}

	/** 低保发放查询 */
	public void searchDiBao(String name, String idCard) {
		post(505, "dibao.do", "searchDiBao", "name", name, "idCard", idCard);
	}

	/** 天气 */
	public void fetchWeather() {
		post(50, "weather.do", "getWeather");
	}

	/** 新闻资讯列表 */
	public void getInfoList(int type, int page, int rows) {
		post(502, "news.do", "getInfoList", "type", String.valueOf(type), "page", String.valueOf(page), "rows", String.valueOf(rows));
	}

	/** 景点列表：istop 141 推荐、142 其他，type 为 -1 时不分类；结果按传入的请求码回调 */
	public void getSceneryList(int page, int rows, int istop, int type, int requestCode, String userId) {
		// The caller picks the request code, so a screen can load the recommended list and the
		// others at the same time and route each result by the code it passed. userId is dropped
		// from the form when null.
		post(requestCode, "scenery.do", "getSceneryList", "page", String.valueOf(page), "rows", String.valueOf(rows),
				"istop", String.valueOf(istop), "type", String.valueOf(type), "userId", userId);
	}

	/** 想去 */
	public void addWantThere(String userId, String sceneryId) {
		// Reuses code 505 from searchDiBao; only the listener's own context says which request
		// answered.
		post(505, "scenery.do", "addWantThere", "userId", userId, "sceneryId", sceneryId);
	}

	/** 去过 */
	public void addBeenThere(String userId, String sceneryId) {
		post(508, "scenery.do", "addBeenThere", "userId", userId, "sceneryId", sceneryId);
	}

	/** 景点评论列表 */
	public void getSceneComments(String sceneryId) {
		post(507, "scenery.do", "getComments", "sceneryId", sceneryId);
	}

	/** 写景点评论 */
	public void addSceneComment(String sceneryId, String userId, String userName, String comment, String commentLevel) {
		post(506, "scenery.do", "addComment", "sceneryId", sceneryId, "userId", userId, "userName", userName,
				"comment", comment, "commentLevel", commentLevel);
	}

	/** 教育新闻列表 */
	public void getEduNewsList(int page, int rows) {
		post(501, "education.do", "getEduNewsList", "page", String.valueOf(page), "rows", String.valueOf(rows));
	}

	/** 教育新闻轮播 */
	public void getEduNewsBanners() {
		post(5011, "education.do", "getEduNewsBanners");
	}

	/** 电费：用户的缴费户号列表 */
	public void loadElectricityAccounts(String userId) {
		post(537, "electricity.do", "queryAccounts", "userId", userId);
	}

	/** 电费：查询户号欠费，并把户号加入用户的缴费列表 */
	public void queryElectricityBalance(String payUnitId, String payUnitName, String account, String cardId, String userId) {
		post(535, "electricity.do", "queryBalance", "payUnitId", payUnitId, "payUnitName", payUnitName,
				"account", account, "cardId", cardId, "userId", userId);
	}

	/** 电费：生成缴费订单 */
	public void createElectricityRechargeOrder(String userId, String subject, String money, String body, String payUnitId,
			String cardId, String account, String contractNo, String userCode, String accountName, Context context) {
		// The account fields here share names with PaymentInfoModel, so a chosen account's values
		// can be passed straight through.
		post(701, "electricity.do", "createOrder", "userId", userId, "subject", subject, "money", money, "body", body,
				"payUnitId", payUnitId, "cardId", cardId, "account", account, "contractNo", contractNo,
				"userCode", userCode, "accountName", accountName);
	}

	/** 电费：取消未支付订单 */
	public void quitElectricityOrder(String orderNumber) {
		post(700, "electricity.do", "quitOrder", "orderNumber", orderNumber);
	}

	/** 电费：缴费记录（分页） */
	public void searchElectricityOrderHistory(String userId, int pageNum, int pageSize) {
		// pageNum and pageSize are ints here but Strings in the violation history calls, where the
		// caller supplies the text.
		post(702, "electricity.do", "searchOrders", "userId", userId, "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 话费：号码归属 */
	public void checkAttribution(String phoneNum) {
		post(506, "call.do", "checkAttribution", "phoneNum", phoneNum);
	}

	/** 话费：运营商的充值优惠 */
	public void searchDiscounts(String supplier) {
		post(507, "call.do", "searchDiscounts", "supplier", supplier);
	}

	/** 话费：充值前核对号码与优惠 */
	public void checkMobile(String userId, String phoneNum, String discountId) {
		post(534, "call.do", "checkMobile", "userId", userId, "phoneNum", phoneNum, "discountId", discountId);
	}

	/** 话费：生成充值订单 */
	public void rechargePhoneFee(String userId, String phoneNum, String subject, String body, String origPrice,
			String presentPrice, Context context) {
		// Both origPrice and presentPrice are sent as the caller's text; no amount is checked or
		// formatted here.
		post(508, "call.do", "createOrder", "userId", userId, "phoneNum", phoneNum, "subject", subject, "body", body,
				"origPrice", origPrice, "presentPrice", presentPrice);
	}

	/** 话费：取消未支付订单 */
	public void quitCallOrder(String orderNumber) {
		post(533, "call.do", "quitOrder", "orderNumber", orderNumber);
	}

	/** 话费：充值记录（分页） */
	public void searchCallOrderHistory(String userId, int pageNum, int pageSize) {
		post(532, "call.do", "searchOrders", "userId", userId, "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 违章：用户的车辆 */
	public void queryCars(String userId) {
		post(536, "violateReg.do", "queryCars", "userId", userId);
	}

	/** 违章：添加车辆 */
	public void addCar(String userId, String plateNumber, String frameNumber, String engineNumber) {
		// Code 531 is also used by addCollection, and codes 536 to 539 in this group repeat codes
		// from the job methods.
		post(531, "violateReg.do", "addCar", "userId", userId, "plateNumber", plateNumber, "frameNumber", frameNumber,
				"engineNumber", engineNumber);
	}

	/** 违章：车辆未处理的违章 */
	public void queryViolations(String userId, String plateNumber, String frameNumber, String engineNumber,
			String vehicleTypeId, String ownerName, String ownerMobile) {
		post(538, "violateReg.do", "queryViolations", "userId", userId, "plateNumber", plateNumber,
				"frameNumber", frameNumber, "engineNumber", engineNumber, "vehicleTypeId", vehicleTypeId,
				"ownerName", ownerName, "ownerMobile", ownerMobile);
	}

	/** 违章：车辆已处理的违章（页码、条数为 -1 时全部） */
	public void queryDoneViolations(String userId, String plateNumber, String currPage, String pageSize) {
		post(539, "violateReg.do", "queryDoneViolations", "userId", userId, "plateNumber", plateNumber,
				"currPage", currPage, "pageSize", pageSize);
	}

	/** 违章：生成代缴订单，violations 为所选违章的 JSON */
	public void createPayOrder(String userId, String plateNumber, String frameNumber, String engineNumber,
			String vehicleTypeId, String ownerName, String ownerMobile, String subject, String money, String body,
			String violations, String serviceCode, Context context) {
		// Besides the vehicle fields from queryViolations, the order adds subject, money, body,
		// the chosen violations and serviceCode. All values go as given, with nulls left out.
		post(540, "violateReg.do", "createOrder", "userId", userId, "plateNumber", plateNumber,
				"frameNumber", frameNumber, "engineNumber", engineNumber, "vehicleTypeId", vehicleTypeId,
				"ownerName", ownerName, "ownerMobile", ownerMobile, "subject", subject, "money", money, "body", body,
				"violations", violations, "serviceCode", serviceCode);
	}

	/** 违章：取消未支付订单 */
	public void cancelOrder(String paypalOrderNumber) {
		post(802, "violateReg.do", "cancelOrder", "paypalOrderNumber", paypalOrderNumber);
	}

	/** 违章：代缴订单记录（页码、条数为 -1 时全部） */
	public void searchViolationServiceOrderHistory(String userId, String currPage, String pageSize) {
		post(541, "violateReg.do", "searchOrders", "userId", userId, "currPage", currPage, "pageSize", pageSize);
	}

	/** 职位分类 */
	public void loadJobTypes() {
		post(510, "job.do", "getJobTypes");
	}

	/** 按职位分类及区域、薪资、福利查职位，分页 */
	public void searchJobsByType(String jobtypeId, String area, String money, String welfare, int page) {
		// A null filter is left out of the form, whereas an empty string is sent as name= with no
		// value.
		post(511, "job.do", "searchByType", "jobtypeId", jobtypeId, "area", area, "money", money, "welfare", welfare, "page", page + "");
	}

	/** 按关键字查职位，分页 */
	public void searchJobsByKeyword(String keyword, int page) {
		post(516, "job.do", "searchByKeyword", "keyword", keyword, "page", page + "");
	}

	/** 企业的全部职位 */
	public void getCompanyJobs(String companyId) {
		post(530, "job.do", "getCompanyJobs", "companyId", companyId);
	}

	/** 收藏职位 */
	public void addCollection(String userId, String jobId) {
		post(531, "job.do", "addCollection", "userId", userId, "jobId", jobId);
	}

	/** 我的收藏 */
	public void getCollectionRecords(String userId) {
		post(821, "job.do", "getCollections", "userId", userId);
	}

	/** 删除收藏，id 以逗号分隔 */
	public void deleteCollections(String ids) {
		// These ids are joined with commas, unlike deliverResume, whose job ids use semicolons.
		post(820, "job.do", "deleteCollections", "ids", ids);
	}

	/** 记下一次拨打 */
	public void recordJobCall(String jobId, String userId) {
		post(532, "job.do", "addCallRecord", "jobId", jobId, "userId", userId);
	}

	/** 拨打记录 */
	public void getCallRecords(String userId) {
		post(533, "job.do", "getCallRecords", "userId", userId);
	}

	/** 投递记录 */
	public void getApplyRecords(String userId) {
		post(534, "job.do", "getApplyRecords", "userId", userId);
	}

	/** 面试邀请 */
	public void getInvitationInfo(String userId) {
		post(535, "job.do", "getInvitations", "userId", userId);
	}

	/** 评价列表：评价人（可空）、评价对象类型、对象id */
	public void searchComments(String userId, String commentfor, String commentforId) {
		post(536, "job.do", "getComments", "userId", userId, "commentfor", commentfor, "commentforId", commentforId);
	}

	/** 评价理由 */
	public void loadCommentReasons() {
		post(537, "job.do", "getCommentReasons");
	}

	/** 评价企业 */
	public void addCompanyComment(String userId, String companyId, String commenttype, String commentinfo, String reasons) {
		// commentfor is fixed to COMPANY here, so this call always comments on a company;
		// searchComments takes it as a parameter instead.
		post(538, "job.do", "addComment", "userId", userId, "commentfor", "COMPANY", "commentforId", companyId, "commenttype", commenttype, "commentinfo", commentinfo, "reasons", reasons);
	}

	/** 举报企业 */
	public void reportCompany(String userId, String companyId, String content) {
		post(539, "job.do", "reportCompany", "userId", userId, "companyId", companyId, "content", content);
	}

	/** 某用户的简历 */
	public void loadResumesByCreator(String creatorId) {
		post(521, "resume.do", "getResumes", "creatorId", creatorId);
	}

	/** 投递简历，职位 id 以分号分隔 */
	public void deliverResume(String resumeId, String jobIds) {
		post(522, "resume.do", "deliver", "resumeId", resumeId, "jobIds", jobIds);
	}

	/** 简历详情 */
	public void getResumeDetail(String resumeId) {
		post(524, "resume.do", "getResume", "resumeId", resumeId);
	}

	/** 简历的工作经验 */
	public void getWorkExperienceList(String resumeId) {
		post(710, "resume.do", "getWorkExps", "resumeId", resumeId);
	}

	/** 简历的教育经历 */
	public void getEducationExperienceList(String resumeId) {
		post(711, "resume.do", "getEducationExps", "resumeId", resumeId);
	}

	/** 修改意向职位，id 以逗号分隔 */
	public void updateJobIntention(String resumeId, String jobIntention) {
		post(712, "resume.do", "updateJobIntention", "resumeId", resumeId, "jobIntention", jobIntention);
	}

	/** 亮点选项 */
	public void loadHighlights() {
		post(809, "resume.do", "getHighlights");
	}

	/** 意向职位选项 */
	public void loadJobIntentions() {
		post(810, "resume.do", "getJobIntentions");
	}

	/** 新建简历 */
	public void createResume(ResumeModel resume) {
		// All sixteen resume fields go through resumeParams; a null resumeId on a new resume
		// simply leaves that pair out.
		post(811, "resume.do", "create", resumeParams(resume));
	}

	/** 设为默认简历 */
	public void setDefaultResume(String resumeId) {
		post(812, "resume.do", "setDefault", "resumeId", resumeId);
	}

	/** 删除简历 */
	public void deleteResume(String resumeId) {
		post(813, "resume.do", "delete", "resumeId", resumeId);
	}

	/** 修改简历基本信息 */
	public void updateResumeInfo(ResumeModel resume) {
		post(814, "resume.do", "update", resumeParams(resume));
	}

	/** 修改简历亮点，id 以逗号分隔 */
	public void updateResumeHighlight(String resumeId, String highLight) {
		post(815, "resume.do", "updateHighlight", "resumeId", resumeId, "highLight", highLight);
	}

	/** 新建工作经验（新建简历时） */
	public void addWorkExp(String userId, String company, String job, String salary, String start, String end, String content) {
		// addWorkExp and updateWorkExp hit the same server method; they differ only in code 816
		// versus 817 and in whether resumeId is sent.
		post(816, "resume.do", "addWorkExp", "userId", userId, "company", company, "job", job, "salary", salary, "start", start, "end", end, "content", content);
	}

	/** 给已有简历加工作经验 */
	public void updateWorkExp(String resumeId, String userId, String company, String job, String salary, String start, String end, String content) {
		post(817, "resume.do", "addWorkExp", "resumeId", resumeId, "userId", userId, "company", company, "job", job, "salary", salary, "start", start, "end", end, "content", content);
	}

	/** 新建教育经历（新建简历时） */
	public void addEducationExp(String userId, String school, String major, String start, String end) {
		// Same pairing as the work experience calls: codes 818 and 819 reach one server method and
		// are told apart by resumeId.
		post(818, "resume.do", "addEducationExp", "userId", userId, "school", school, "major", major, "start", start, "end", end);
	}

	/** 给已有简历加教育经历 */
	public void updateEducationExp(String resumeId, String userId, String school, String major, String start, String end) {
		post(819, "resume.do", "addEducationExp", "resumeId", resumeId, "userId", userId, "school", school, "major", major, "start", start, "end", end);
	}

	/** 删除简历的工作经验 */
	public void deleteWorkExperience(String resumeId, String workexpeId) {
		post(822, "resume.do", "deleteWorkExp", "resumeId", resumeId, "id", workexpeId);
	}

	/** 删除简历的教育经历 */
	public void deleteEducationExperience(String resumeId, String educationId) {
		post(823, "resume.do", "deleteEducationExp", "resumeId", resumeId, "id", educationId);
	}

	/** 简历公开程度 */
	public void setResumeReadScope(String resumeId, String readfor) {
		// The parameter readfor is sent under the name openDegree.
		post(824, "resume.do", "setOpenDegree", "resumeId", resumeId, "openDegree", readfor);
	}

	/**
	 * Lays the ResumeModel out as sixteen name/value pairs, thirty-two entries, in the order post
	 * expects. A field added to ResumeModel is only submitted once it is added here too.
	 */
	private static String[] resumeParams(ResumeModel r) {
		return new String[] { "resumeId", r.getResumeId(), "resumeName", r.getResumeName(), "name", r.getName(),
				"sex", r.getSex(), "birthDate", r.getBirthDate(), "workExpe", r.getWorkExpe(), "contactTel", r.getContactTel(),
				"education", r.getEducation(), "addr", r.getAddr(), "personalProfile", r.getPersonalProfile(),
				"photo", r.getPhoto(), "creatorId", r.getCreatorId(), "jobIntention", r.getJobIntention(),
				"highLight", r.getHighLight(), "workExpeIds", r.getWorkExpeIds(), "educationExpeIds", r.getEducationExpeIds() };
	}

	/**
	 * 以表单提交 action?method=method，参数按 名,值,名,值 传入
	 */
	protected void post(final int requestCode, String action, String method, String... params) {
		// The method name rides in the query string, while the arguments go in the POST body.
		final String url = BASE_URL + action + "?method=" + method;
		final StringBuilder form = new StringBuilder();
		try {
			// Walks pairs while a value exists after the name, so a trailing name without a value
			// is ignored: with five entries, only indexes 0-1 and 2-3 are read.
			for (int i = 0; i + 1 < params.length; i += 2) {
				// A null value drops the whole pair, so a parameter is either sent with text or
				// not sent at all; an empty string is still sent as name=.
				if (params[i + 1] == null) continue;
				if (form.length() > 0) form.append('&');
				// Only values are percent-encoded as UTF-8, with spaces becoming +. Names are
				// appended as they are, so they must stay URL-safe.
				form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			// If encoding throws, the pairs built so far are still sent.
			e.printStackTrace();
		}
		// Each call starts its own thread, so several requests can run at once and their results
		// may arrive in any order.
		new Thread(new Runnable() {
			@Override
			public void run() {
				deliver(requestCode, request(url, form.toString()));
			}
		}).start();
	}

	/** 返回响应正文；超时为 SocketTimeoutException，无网络为其他异常 */
	private Object request(String url, String form) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Connect and read each time out after 15000 ms, 15 seconds. Either timeout surfaces
			// as SocketTimeoutException and ends in onCancel.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			// The form is written as UTF-8 bytes, to match the charset named in Content-Type.
			out.write(form.getBytes("UTF-8"));
			out.close();
			// Any status other than 200 returns null, which deliver reports exactly like an empty
			// body: through onSuccess with no data.
			if (conn.getResponseCode() != 200) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			// Reads until read returns -1; the whole body is buffered in memory before decoding.
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
			// Decodes as UTF-8 whatever charset the response declares.
			return buf.toString("UTF-8");
		} catch (Exception e) {
			// The exception is returned, not thrown, so deliver can choose the callback by its
			// type.
			return e;
		}
	}

	private void deliver(final int requestCode, final Object result) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				// The timeout check must come first: SocketTimeoutException is itself an
				// Exception, so placed after the next branch it would reach onFailure instead of
				// onCancel.
				if (result instanceof SocketTimeoutException) {
					listener.onCancel(requestCode);
				} else if (result instanceof Exception) {
					listener.onFailure(requestCode);
				} else if (result == null || ((String) result).length() == 0) {
					listener.onSuccess(requestCode);
				} else {
					listener.onSuccessWithData(requestCode, (String) result);
				}
			}
		});
	}
}
