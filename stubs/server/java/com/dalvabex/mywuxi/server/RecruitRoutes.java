package com.dalvabex.mywuxi.server;

// Stands in for the backend's recruitment endpoints (job.do, resume.do): job types and search, company jobs,
// collections, call records, deliveries, interview invitations, company comments and reports, resumes with their
// work/education experiences, intentions and highlights.

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecruitRoutes implements Routes {
	private static final String JOB = "/mycity/job.do", RESUME = "/mycity/resume.do";

	@Override
	public void register(StubServer s) {
		s.on(JOB, "getJobTypes", r -> Reply.ok(Data.find("jobTypes")));
		s.on(JOB, "searchByType", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> job : Data.find("jobs", "jobtype_id", r.param("jobtypeId"), "work_addr_park", r.param("area"), "work_money", r.param("money")))
				if (r.param("welfare") == null || ids(job.get("work_welfare")).contains(r.param("welfare"))) rows.add(withCompany(job));
			return Reply.ok(Data.page(rows, r.intParam("page", 1), 10));
		});
		s.on(JOB, "searchByKeyword", r -> {
			String k = r.param("keyword");
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> job : Data.find("jobs")) {
				Map<String, Object> j = withCompany(job);
				if (str(j.get("job_name")).contains(k.trim()) || str(j.get("company_name")).contains(k.trim())) rows.add(j);
			}
			return Reply.ok(Data.page(rows, r.intParam("page", 1), 10));
		});
		s.on(JOB, "getCompanyJobs", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> job : Data.find("jobs", "company_id", r.param("companyId"))) rows.add(withCompany(job));
			return Reply.ok(rows);
		});
		s.on(JOB, "addCollection", r -> {
			if (Data.get("jobs", "job_id", r.param("jobId")) == null) return Reply.fail("职位不存在");
			if (!Data.find("jobCollections", "user_id", r.param("userId"), "job_id", r.param("jobId")).isEmpty()) return Reply.fail("您已收藏过该职位");
			Data.add("jobCollections", "collection_id", map("user_id", r.param("userId"), "job_id", r.param("jobId"), "create_time", now()));
			return done("收藏成功", null);
		});
		s.on(JOB, "getCollections", r -> Reply.ok(withJob(Data.find("jobCollections", "user_id", r.param("userId")), "job_id")));
		s.on(JOB, "deleteCollections", r -> {
			for (String id : ids(r.param("ids"))) Data.delete("jobCollections", "collection_id", id);
			return done("删除成功", null);
		});
		s.on(JOB, "addCallRecord", r -> done("操作成功", Data.add("jobCallRecords", "dial_Id", map("job_Id", r.param("jobId"), "user_Id", r.param("userId"), "createDate", now()))));
		s.on(JOB, "getCallRecords", r -> Reply.ok(withJob(Data.find("jobCallRecords", "user_Id", r.param("userId")), "job_Id")));
		s.on(JOB, "getApplyRecords", r -> Reply.ok(withJob(Data.find("jobApplications", "user_id", r.param("userId")), "job_id")));
		s.on(JOB, "getInvitations", r -> {
			List<Map<String, Object>> rows = withJob(Data.find("jobInvitations", "user_id", r.param("userId")), "job_id");
			for (Map<String, Object> row : rows) row.put("contact_tel", Data.get("jobCompanies", "company_id", row.get("company_id")).get("contact_tel"));
			return Reply.ok(rows);
		});
		s.on(JOB, "getComments", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> c : Data.find("jobComments", "userId", r.param("userId"), "commentfor", r.param("commentfor"), "commentfor_id", r.param("commentforId"))) {
				Map<String, Object> row = new LinkedHashMap<>(c);
				row.put("comment_reason_val", values("jobCommentReasons", "code_key", "code_val", c.get("comment_reason")));
				rows.add(row);
			}
			return Reply.ok(rows);
		});
		s.on(JOB, "getCommentReasons", r -> Reply.ok(Data.find("jobCommentReasons")));
		s.on(JOB, "addComment", r -> {
			Data.add("jobComments", "comment_id", map("userId", r.param("userId"), "userName", r.param("userId"), "commenttype", r.param("commenttype"),
					"commentfor", r.param("commentfor"), "commentfor_id", r.param("commentforId"), "commentinfo", r.param("commentinfo"),
					"comment_reason", str(r.param("reasons")), "create_time", now()));
			return done("评价成功", null);
		});
		s.on(JOB, "reportCompany", r -> {
			Data.add("jobReports", "report_id", map("userId", r.param("userId"), "companyId", r.param("companyId"), "content", r.param("content"), "create_time", now()));
			return done("举报成功，我们会尽快核实", null);
		});

		s.on(RESUME, "getResumes", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> resume : Data.find("resumes", "creator_id", r.param("creatorId"))) rows.add(detail(resume));
			return Reply.ok(rows);
		});
		s.on(RESUME, "getResume", r -> {
			Map<String, Object> resume = Data.get("resumes", "resume_id", r.param("resumeId"));
			return resume == null ? Reply.fail("简历不存在") : Reply.ok(Arrays.asList(detail(resume)));
		});
		s.on(RESUME, "deliver", r -> {
			Map<String, Object> resume = Data.get("resumes", "resume_id", r.param("resumeId"));
			List<String> jobs = ids(r.param("jobIds"));
			if (resume == null || jobs.isEmpty()) return Reply.fail("请选择简历和职位");
			for (String job : jobs)
				Data.add("jobApplications", "application_id", map("resume_id", resume.get("resume_id"), "job_id", job, "user_id", resume.get("creator_id"),
						"create_date", now(), "iscompreview_flag", "no"));
			return done("投递成功", null);
		});
		s.on(RESUME, "create", r -> {
			Map<String, Object> row = resumeFields(r);
			row.putAll(map("creator_id", r.param("creatorId"), "isDefault", Data.find("resumes", "creator_id", r.param("creatorId")).isEmpty() ? "yes" : "no",
					"openDegree", "READFORALL", "create_date", now(), "jobIntention", str(r.param("jobIntention")), "highLight", str(r.param("highLight")),
					"workExpeIds", str(r.param("workExpeIds")), "educationExpeIds", str(r.param("educationExpeIds"))));
			return done("简历创建成功", Data.add("resumes", "resume_id", row));
		});
		s.on(RESUME, "update", r -> change(r, resumeFields(r), "修改成功"));
		s.on(RESUME, "updateJobIntention", r -> change(r, map("jobIntention", str(r.param("jobIntention"))), "修改成功"));
		s.on(RESUME, "updateHighlight", r -> change(r, map("highLight", str(r.param("highLight"))), "修改成功"));
		s.on(RESUME, "setOpenDegree", r -> change(r, map("openDegree", r.param("openDegree")), "设置成功"));
		s.on(RESUME, "setDefault", r -> {
			Map<String, Object> resume = Data.get("resumes", "resume_id", r.param("resumeId"));
			if (resume == null) return Reply.fail("简历不存在");
			for (Map<String, Object> other : Data.find("resumes", "creator_id", resume.get("creator_id"))) other.put("isDefault", "no");
			resume.put("isDefault", "yes");
			return done("设置默认简历成功", null);
		});
		s.on(RESUME, "delete", r -> Data.delete("resumes", "resume_id", r.param("resumeId")) ? done("删除成功", null) : Reply.fail("简历不存在"));
		s.on(RESUME, "getHighlights", r -> Reply.ok(Data.find("resumeHighlights")));
		s.on(RESUME, "getJobIntentions", r -> Reply.ok(Data.find("jobIntentions")));
		s.on(RESUME, "getWorkExps", r -> Reply.ok(linked(r, "workExps", "workexpe_Id", "workExpeIds")));
		s.on(RESUME, "getEducationExps", r -> Reply.ok(linked(r, "educationExps", "educationexpe_Id", "educationExpeIds")));
		s.on(RESUME, "addWorkExp", r -> {
			if (blank(r.param("company"))) return Reply.fail("请填写公司名称");
			return addLinked(r, "workExps", "workexpe_Id", "workExpeIds", map("company_name", r.param("company"), "job_name", r.param("job"),
					"salary", r.param("salary"), "work_startdate", r.param("start"), "work_endtime", r.param("end"), "work_content", r.param("content"),
					"create_Id", r.param("userId"), "createDate", now()));
		});
		s.on(RESUME, "addEducationExp", r -> {
			if (blank(r.param("school"))) return Reply.fail("请填写学校名称");
			return addLinked(r, "educationExps", "educationexpe_Id", "educationExpeIds", map("school_Name", r.param("school"),
					"scholl_Profession", r.param("major"), "school_startDate", r.param("start"), "school_endTime", r.param("end"),
					"creator_Id", r.param("userId"), "createDate", now()));
		});
		s.on(RESUME, "deleteWorkExp", r -> unlink(r, "workExps", "workexpe_Id", "workExpeIds"));
		s.on(RESUME, "deleteEducationExp", r -> unlink(r, "educationExps", "educationexpe_Id", "educationExpeIds"));
	}

	private static Map<String, Object> withCompany(Map<String, Object> job) {
		Map<String, Object> row = new LinkedHashMap<>(job);
		Map<String, Object> company = Data.get("jobCompanies", "company_id", job.get("company_id"));
		row.put("company_name", company.get("company_name"));
		row.put("company_trust", company.get("company_trust"));
		return row;
	}

	/** Rows joined with their job's name, company id and company name. */
	private static List<Map<String, Object>> withJob(List<Map<String, Object>> rows, String jobField) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> row : rows) {
			Map<String, Object> r = new LinkedHashMap<>(row);
			Map<String, Object> job = withCompany(Data.get("jobs", "job_id", row.get(jobField)));
			r.put("job_name", job.get("job_name"));
			r.put("company_id", job.get("company_id"));
			r.put("company_name", job.get("company_name"));
			out.add(r);
		}
		return out;
	}

	private static Map<String, Object> detail(Map<String, Object> resume) {
		Map<String, Object> row = new LinkedHashMap<>(resume);
		List<String> names = new ArrayList<>();
		for (Map<String, Object> parent : Data.find("jobIntentions"))
			for (Object child : (List<?>) parent.get("children"))
				if (ids(resume.get("jobIntention")).contains(str(((Map<?, ?>) child).get("code_Id")))) names.add(str(((Map<?, ?>) child).get("intentionvalue")));
		row.put("intentionvalue", String.join(",", names));
		row.put("highlightvalue", values("resumeHighlights", "highlight_Id", "hightlight_Value", resume.get("highLight")));
		return row;
	}

	private static Map<String, Object> resumeFields(Request r) {
		return map("resume_name", r.param("resumeName"), "name", r.param("name"), "sex", r.param("sex"), "birth_date", r.param("birthDate"),
				"work_expe", r.param("workExpe"), "contact_tel", r.param("contactTel"), "education", r.param("education"), "addr", r.param("addr"),
				"personal_profile", r.param("personalProfile"), "albumSeq", r.param("photo"), "update_date", now());
	}

	private static Response change(Request r, Map<String, Object> changes, String msg) {
		changes.values().removeIf(v -> v == null);
		return Data.update("resumes", "resume_id", r.param("resumeId"), changes) == null ? Reply.fail("简历不存在") : done(msg, null);
	}

	private static List<Map<String, Object>> linked(Request r, String table, String idField, String idsField) {
		Map<String, Object> resume = Data.get("resumes", "resume_id", r.param("resumeId"));
		List<Map<String, Object>> rows = new ArrayList<>();
		if (resume != null)
			for (String id : ids(resume.get(idsField))) {
				Map<String, Object> row = Data.get(table, idField, id);
				if (row != null) rows.add(row);
			}
		return rows;
	}

	/** Adds the entry; with a resumeId it is also linked to that resume. */
	private static Response addLinked(Request r, String table, String idField, String idsField, Map<String, Object> values) {
		Map<String, Object> resume = r.param("resumeId") == null ? null : Data.get("resumes", "resume_id", r.param("resumeId"));
		if (r.param("resumeId") != null && resume == null) return Reply.fail("简历不存在");
		Map<String, Object> row = Data.add(table, idField, values);
		if (resume != null) {
			List<String> ids = ids(resume.get(idsField));
			ids.add(str(row.get(idField)));
			resume.put(idsField, String.join(",", ids));
		}
		return done("保存成功", row);
	}

	private static Response unlink(Request r, String table, String idField, String idsField) {
		Map<String, Object> resume = Data.get("resumes", "resume_id", r.param("resumeId"));
		List<String> ids = resume == null ? new ArrayList<>() : ids(resume.get(idsField));
		if (!ids.remove(r.param("id"))) return Reply.fail("记录不存在");
		resume.put(idsField, String.join(",", ids));
		Data.delete(table, idField, r.param("id"));
		return done("删除成功", null);
	}

	/** Names of the rows whose ids are listed, comma separated. */
	private static String values(String table, String idField, String valueField, Object idList) {
		List<String> out = new ArrayList<>();
		for (String id : ids(idList)) {
			Map<String, Object> row = Data.get(table, idField, id);
			if (row != null) out.add(str(row.get(valueField)));
		}
		return String.join(",", out);
	}

	private static Response done(String msg, Map<String, Object> row) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 1);
		m.put("retMsg", msg);
		m.put("rowData", row);
		return Response.json(m);
	}

	/** Ids from a list separated by commas or semicolons. */
	private static List<String> ids(Object list) {
		List<String> out = new ArrayList<>();
		for (String id : str(list).split("[,;]")) if (!id.trim().isEmpty()) out.add(id.trim());
		return out;
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
		return m;
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}
}
