// Stand-in backend server for the app's /api/<area>/<action> endpoints: resumes (resume/*) — the
// seeker's own resume and working records, the public resume lists and details, resume views,
// deliveries and invitations as each side lists them.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** resume/*. */
final class ResumeApi extends Api {

    ResumeApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("resume/get_my_resume_data", this::myResume);
        m.put("resume/save_resume_info", this::saveInfo);
        m.put("resume/save_job_intention", this::saveIntention);
        m.put("resume/save_introduction", this::saveIntroduction);
        m.put("resume/save_show_open", this::saveShowOpen);
        m.put("resume/refresh_resume", this::refresh);
        m.put("resume/get_resume_working_record", this::workingRecords);
        m.put("resume/add_working_record", r -> saveWork(r, false));
        m.put("resume/edit_working_record", r -> saveWork(r, true));
        m.put("resume/delete_working_record", this::deleteWork);
        m.put("resume/get_resume_list", this::resumeList);
        m.put("resume/get_resume_details", this::details);
        m.put("resume/get_resume_hot_keys", r -> ok("获取成功", list(((Row) st.config.get("hotKeys")).strs("resume"))));
        m.put("resume/get_resume_view_list", this::viewList);
        m.put("resume/delete_resume_view", this::deleteView);
        m.put("resume/get_company_resume_view_list", this::companyViewList);
        m.put("resume/get_delivery_job_list", this::deliveryJobList);
        m.put("resume/delete_my_resume_delivery", r -> hideDeliveries(r, false));
        m.put("resume/get_company_resume_delivery_list", this::companyDeliveryList);
        m.put("resume/delete_company_resume_delivery", r -> hideDeliveries(r, true));
        m.put("resume/get_company_resume_interview_list", this::companyInterviewList);
    }

    // ---------------------------------------------------------------- own resume

    private Resp myResume(Req r) {
        Row u = r.user();
        Row x = ensureResume(u);
        int status = x.i("EnumJobStatus");
        long type = x.l("EnumJobType");
        return ok("获取成功", Row.of("Id", x.l("Id"), "AvatarUrl", x.s("AvatarUrl"), "Name", x.s("Name"), "Age", x.l("Age"),
                "Gender", x.l("Gender"), "WorkingYearsId", x.l("WorkingYearsId"),
                "WorkingYears", st.dict("WorkingYears", x.l("WorkingYearsId")), "EducationId", x.l("EducationId"),
                "Education", st.dict("EducationRange", x.l("EducationId")),
                "Phone", x.s("Phone").isEmpty() ? u.s("Phone") : x.s("Phone"),
                "MaritalStatusId", x.l("MaritalStatusId"), "MaritalStatus", st.dict("MaritalStatus", x.l("MaritalStatusId")),
                "PlaceOfResidence", x.s("PlaceOfResidence"), "RegisteredResidence", x.s("RegisteredResidence"),
                "IsShow", x.l("IsShow"), "IsOpen", x.l("IsOpen"), "EnumJobStatus", (long) status,
                "JobStatusName", jobStatusName(status), "JobStatusId", status >= 1 && status <= 4 ? String.valueOf(status) : "",
                "WorkPlace", x.s("WorkPlace"), "FirstCategoryId", idText(x.l("FirstCategoryId")),
                "FirstCategoryName", st.catTitle("job", x.l("FirstCategoryId")),
                "SecondCategoryId", idText(x.l("SecondCategoryId")),
                "SecondCategoryName", st.catTitle("job", x.l("SecondCategoryId")),
                "EnumJobType", type, "JobTypeName", jobTypeName(type),
                "JobTypeNameId", type == 1 || type == 2 ? String.valueOf(type) : "",
                "SalaryId", x.l("SalaryId"), "Salary", st.dict("SalaryRange", x.l("SalaryId")),
                "JobIntention", x.s("JobIntention"), "Introduction", x.s("Introduction")));
    }

    private Resp saveInfo(Req r) {
        Row u = r.user();
        Row x = ensureResume(u);
        if (!r.has("name")) {
            throw fail("请输入姓名");
        }
        x.put("AvatarUrl", r.s("avatar_url"));
        x.put("Name", r.s("name"));
        x.put("Gender", r.l("gender"));
        x.put("Age", r.l("age"));
        x.put("EducationId", r.l("education_id"));
        x.put("WorkingYearsId", r.l("working_years_id"));
        x.put("MaritalStatusId", r.l("marital_status_id"));
        x.put("Phone", r.s("phone"));
        x.put("PlaceOfResidence", r.s("place_of_residence"));
        x.put("RegisteredResidence", r.s("registered_residence"));
        u.put("NickName", r.s("name"));
        u.put("AvatarUrl", r.s("avatar_url"));
        u.put("Gender", r.l("gender"));
        return ok("保存成功");
    }

    private Resp saveIntention(Req r) {
        Row x = ensureResume(r.user());
        if (!r.has("work_place")) {
            throw fail("请选择工作地点");
        }
        x.put("EnumJobStatus", r.l("job_status"));
        x.put("FirstCategoryId", r.l("first_category_id"));
        x.put("SecondCategoryId", r.l("second_category_id"));
        x.put("WorkPlace", r.s("work_place"));
        x.put("SalaryId", r.l("salary_id"));
        x.put("EnumJobType", r.l("job_type"));
        x.put("JobIntention", r.s("job_intention"));
        x.put("RefreshTime", Store.now());
        return ok("保存成功");
    }

    private Resp saveIntroduction(Req r) {
        ensureResume(r.user()).put("Introduction", r.s("introduction"));
        return ok("保存成功");
    }

    private Resp saveShowOpen(Req r) {
        Row x = ensureResume(r.user());
        x.put("IsShow", r.i("is_show") == 1 ? 1L : 0L);
        x.put("IsOpen", r.i("is_open") == 1 ? 1L : 0L);
        return ok("设置成功");
    }

    private Resp refresh(Req r) {
        ensureResume(r.user()).put("RefreshTime", Store.now());
        return ok("刷新成功");
    }

    // ---------------------------------------------------------------- working records

    private List<Row> records(Row resume) {
        List<Row> rows = st.select(Store.WORK, w -> w.l("ResumeId") == resume.l("Id"));
        rows.sort(Comparator.comparing((Row w) -> w.s("JobTimeBegin")).reversed());
        List<Row> out = new ArrayList<>();
        for (Row w : rows) {
            out.add(Row.of("Id", w.l("Id"), "CompanyName", w.s("CompanyName"), "JobName", w.s("JobName"),
                    "JobTimeBegin", w.s("JobTimeBegin"), "JobTimeEnd", w.s("JobTimeEnd"), "JobRemark", w.s("JobRemark")));
        }
        return out;
    }

    private Resp workingRecords(Req r) {
        return ok("获取成功", list(records(ensureResume(r.user()))));
    }

    private Row ownRecord(Row resume, long id) {
        Row w = st.get(Store.WORK, id);
        if (w == null || w.l("ResumeId") != resume.l("Id")) {
            throw fail("工作经历不存在");
        }
        return w;
    }

    private Resp saveWork(Req r, boolean edit) {
        Row resume = ensureResume(r.user());
        if (!r.has("company_name") || !r.has("job_name")) {
            throw fail("请填写公司名称和职位名称");
        }
        Row w = edit ? ownRecord(resume, r.l("id")) : new Row();
        w.put("ResumeId", resume.l("Id"));
        w.put("CompanyName", r.s("company_name"));
        w.put("JobName", r.s("job_name"));
        w.put("JobTimeBegin", r.s("job_time_begin"));
        w.put("JobTimeEnd", r.s("job_time_end"));
        w.put("JobRemark", r.s("job_remark"));
        if (!edit) {
            st.insert(Store.WORK, w);
        }
        return ok("保存成功");
    }

    private Resp deleteWork(Req r) {
        Row w = ownRecord(ensureResume(r.user()), r.l("id"));
        st.delete(Store.WORK, w.l("Id"));
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- public lists

    private Resp resumeList(Req r) {
        Row viewer = r.userOrNull();
        Row viewerCompany = viewer == null ? null : companyOf(viewer.l("Id"));
        String cityName = st.cityName(r.l("city_id"));
        String cityShort = cityName.endsWith("市") ? cityName.substring(0, cityName.length() - 1) : cityName;
        String since = JobApi.sinceOf(r.i("refresh_time"));
        long salary = r.l("salary");
        long years = r.l("working_years");
        long edu = r.l("education");
        long first = r.l("first_category_id");
        long second = r.l("second_category_id");
        String keywords = r.s("keywords");
        boolean onlyRecommended = r.i("is_recommend") == 1;
        List<Row> rows = new ArrayList<>();
        for (Row x : st.select(Store.RESUME, this::listedResume)) {
            if ((r.l("city_id") != 0 && !x.s("WorkPlace").contains(cityShort))
                    || (!since.isEmpty() && x.s("RefreshTime").compareTo(since) < 0)
                    || (salary != 0 && x.l("SalaryId") != salary) || (years != 0 && x.l("WorkingYearsId") != years)
                    || (edu != 0 && x.l("EducationId") != edu) || (first != 0 && x.l("FirstCategoryId") != first)
                    || (second != 0 && x.l("SecondCategoryId") != second) || blocked(x, viewerCompany)
                    || (onlyRecommended && !recommended(x))) {
                continue;
            }
            String text = x.s("JobIntention") + " " + x.s("Name") + " " + st.catTitle("job", x.l("FirstCategoryId"))
                    + " " + st.catTitle("job", x.l("SecondCategoryId"));
            if (keywords.isEmpty() || text.contains(keywords)) {
                rows.add(x);
            }
        }
        rows.sort(Comparator.comparing((Row x) -> recommended(x) ? 1 : 0).reversed()
                .thenComparing(newest("RefreshTime")));
        List<Row> out = new ArrayList<>();
        for (Row x : rows) {
            out.add(resumeCard(x));
        }
        return page(r, out);
    }

    private Resp details(Req r) {
        Row x = st.get(Store.RESUME, r.l("id"));
        Row viewer = r.userOrNull();
        Row viewerCompany = viewer == null || viewer.i("EnumUserGroup") != 2 ? null : companyOf(viewer.l("Id"));
        if (x == null || !activeUser(x.l("UserId")) || blocked(x, viewerCompany)) {
            throw fail("简历不存在");
        }
        if (viewerCompany != null && viewer.l("Id") != x.l("UserId")) {
            Row view = st.first(Store.RESUME_VIEW, v -> v.l("CompanyId") == viewerCompany.l("Id") && v.l("ResumeId") == x.l("Id"));
            if (view == null) {
                view = st.insert(Store.RESUME_VIEW, Row.of("ResumeId", x.l("Id"), "ResumeUserId", x.l("UserId"),
                        "CompanyId", viewerCompany.l("Id")));
            }
            view.with("ViewTime", Store.now()).with("HiddenBySeeker", 0L);
        }
        List<Row> recommend = new ArrayList<>();
        List<Row> same = st.select(Store.RESUME, y -> listedResume(y) && y.l("Id") != x.l("Id")
                && y.l("SecondCategoryId") == x.l("SecondCategoryId") && !blocked(y, viewerCompany));
        same.sort(newest("RefreshTime"));
        for (Row y : same.subList(0, Math.min(5, same.size()))) {
            Row card = resumeCard(y);
            card.remove("IsRecommend");
            card.remove("Gender");
            card.put("Age", y.s("Age"));
            card.put("EnumJobType", y.s("EnumJobType"));
            recommend.add(card);
        }
        int status = x.i("EnumJobStatus");
        Row out = Row.of("Id", x.l("Id"), "UserId", x.l("UserId"), "InstantMessageUserName", imName(x.l("UserId")),
                "Phone", x.i("IsOpen") == 1 ? x.s("Phone") : "");
        putResumeBasics(out, x);
        out.with("EnumJobType", x.l("EnumJobType")).with("JobTypeName", jobTypeName(x.l("EnumJobType")))
                .with("RefreshTime", x.s("RefreshTime")).with("EnumJobStatus", (long) status)
                .with("JobStatusName", jobStatusName(status)).with("Introduction", x.s("Introduction"))
                .with("IsCollected", collected(viewer, 4, x.l("Id"))).with("WorkingRecord", records(x))
                .with("RecommendResumeList", recommend);
        return ok("获取成功", out);
    }

    // ---------------------------------------------------------------- views

    /** Companies that viewed the caller's resume. */
    private Resp viewList(Req r) {
        Row u = r.user();
        List<Row> views = st.select(Store.RESUME_VIEW, v -> v.l("ResumeUserId") == u.l("Id") && v.i("HiddenBySeeker") == 0);
        views.sort(newest("ViewTime"));
        List<Row> out = new ArrayList<>();
        for (Row v : views) {
            Row c = activeCompany(v.l("CompanyId"));
            if (c != null) {
                out.add(companyBrief(Row.of("Id", v.l("Id")), c).with("BaseCreateTime", v.s("ViewTime")));
            }
        }
        return page(r, out);
    }

    private Resp deleteView(Req r) {
        Row u = r.user();
        Row v = st.get(Store.RESUME_VIEW, r.l("id"));
        if (v == null || v.l("ResumeUserId") != u.l("Id")) {
            throw fail("记录不存在");
        }
        v.put("HiddenBySeeker", 1L);
        return ok("删除成功");
    }

    /** Resumes the caller's company has viewed. */
    private Resp companyViewList(Req r) {
        Row c = myCompany(r);
        List<Row> views = st.select(Store.RESUME_VIEW, v -> v.l("CompanyId") == c.l("Id"));
        views.sort(newest("ViewTime"));
        List<Row> out = new ArrayList<>();
        for (Row v : views) {
            Row x = st.get(Store.RESUME, v.l("ResumeId"));
            if (x != null && activeUser(x.l("UserId"))) {
                out.add(resumeItem(x, v.s("ViewTime")));
            }
        }
        return page(r, out);
    }

    /** Resume item keyed by ResumeId (view, delivery and invitation lists of a company). */
    private Row resumeItem(Row x, String time) {
        Row out = Row.of("ResumeId", x.l("Id"), "UserId", x.l("UserId"), "ResumeUserId", x.l("UserId"),
                "InstantMessageUserName", imName(x.l("UserId")));
        putResumeBasics(out, x);
        return out.with("EnumJobType", x.l("EnumJobType")).with("JobTypeName", jobTypeName(x.l("EnumJobType")))
                .with("BaseCreateTime", time);
    }

    // ---------------------------------------------------------------- deliveries and invitations

    /** The seeker's deliveries with their jobs. */
    private Resp deliveryJobList(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.DELIVERY, d -> d.l("UserId") == u.l("Id") && d.i("HiddenBySeeker") == 0);
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row d : rows) {
            Row j = st.get(Store.JOB, d.l("JobId"));
            Row c = company(d.l("CompanyId"));
            if (j == null || c == null) {
                continue;
            }
            Row item = Row.of("Id", d.l("Id"), "JobId", j.l("Id"), "JobName", j.s("JobName"),
                    "JobTypeName", jobTypeName(j.l("EnumJobType")), "WorkPlace", j.s("WorkPlace"));
            putJobLabels(item, j);
            out.add(item.with("CompanyName", c.s("CompanyName")).with("CompanyLogo", c.s("CoverImage"))
                    .with("LinkMan", j.s("LinkMan")).with("LinkTelephone", j.s("LinkTelephone"))
                    .with("BaseCreateTime", d.s("CreateTime")));
        }
        return page(r, out);
    }

    /** Hides deliveries on one side (seeker or company). */
    private Resp hideDeliveries(Req r, boolean company) {
        Row u = r.user();
        Row c = company ? myCompany(r) : null;
        for (long id : r.ids("ids")) {
            Row d = st.get(Store.DELIVERY, id);
            if (d != null && (company ? d.l("CompanyId") == c.l("Id") : d.l("UserId") == u.l("Id"))) {
                d.put(company ? "HiddenByCompany" : "HiddenBySeeker", 1L);
            }
        }
        return ok("删除成功");
    }

    /** Deliveries the caller's company received. */
    private Resp companyDeliveryList(Req r) {
        Row c = myCompany(r);
        List<Row> rows = st.select(Store.DELIVERY, d -> d.l("CompanyId") == c.l("Id") && d.i("HiddenByCompany") == 0);
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row d : rows) {
            Row x = st.get(Store.RESUME, d.l("ResumeId"));
            if (x != null) {
                Row item = resumeItem(x, d.s("CreateTime"));
                item.put("Id", d.l("Id"));
                out.add(item);
            }
        }
        return page(r, out);
    }

    /** Invitations the caller's company sent. */
    private Resp companyInterviewList(Req r) {
        Row c = myCompany(r);
        List<Row> rows = st.select(Store.INVITATION, v -> v.l("CompanyId") == c.l("Id") && v.i("HiddenByCompany") == 0);
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row v : rows) {
            Row x = st.get(Store.RESUME, v.l("ResumeId"));
            if (x != null) {
                Row item = resumeItem(x, v.s("CreateTime"));
                item.put("Id", v.l("Id"));
                out.add(item.with("InterviewTime", v.s("InterviewTime")).with("InterviewAddress", v.s("InterviewAddress"))
                        .with("LinkMan", v.s("LinkMan")).with("LinkTelephone", v.s("LinkTelephone"))
                        .with("InterviewRequirements", v.s("InterviewRequirements")));
            }
        }
        return page(r, out);
    }
}
