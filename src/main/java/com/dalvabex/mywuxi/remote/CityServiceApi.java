package com.dalvabex.mywuxi.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.model.ResumeModel;
import com.dalvabex.mywuxi.util.AppUtils;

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
	public static final String BASE_URL = "http://www.cityservice.example/mycity/";
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final ResponseListener listener;

	public CityServiceApi(ResponseListener listener) {
		this.listener = listener;
	}

	public static boolean isNetAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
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

	/** 职位分类 */
	public void loadJobTypes() {
		post(510, "job.do", "getJobTypes");
	}

	/** 按职位分类及区域、薪资、福利查职位，分页 */
	public void searchJobsByType(String jobtypeId, String area, String money, String welfare, int page) {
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
		post(816, "resume.do", "addWorkExp", "userId", userId, "company", company, "job", job, "salary", salary, "start", start, "end", end, "content", content);
	}

	/** 给已有简历加工作经验 */
	public void updateWorkExp(String resumeId, String userId, String company, String job, String salary, String start, String end, String content) {
		post(817, "resume.do", "addWorkExp", "resumeId", resumeId, "userId", userId, "company", company, "job", job, "salary", salary, "start", start, "end", end, "content", content);
	}

	/** 新建教育经历（新建简历时） */
	public void addEducationExp(String userId, String school, String major, String start, String end) {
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
		post(824, "resume.do", "setOpenDegree", "resumeId", resumeId, "openDegree", readfor);
	}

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
		final String url = BASE_URL + action + "?method=" + method;
		final StringBuilder form = new StringBuilder();
		try {
			for (int i = 0; i + 1 < params.length; i += 2) {
				if (params[i + 1] == null) continue;
				if (form.length() > 0) form.append('&');
				form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != 200) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			return e;
		}
	}

	private void deliver(final int requestCode, final Object result) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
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
