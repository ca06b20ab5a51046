// Stand-in backend server for the app's /api/<area>/<action> endpoints: jobs (job/*) — publishing,
// the public job lists and details, job views and resume deliveries.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** job/*. */
final class JobApi extends Api {

    JobApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("job/company_add_job", r -> save(r, false));
        m.put("job/company_edit_job", r -> save(r, true));
        m.put("job/company_get_job_data", this::jobData);
        m.put("job/get_company_job_list", this::companyJobList);
        m.put("job/set_job_is_show", this::setShow);
        m.put("job/company_refresh_job", this::refresh);
        m.put("job/company_delete_job", this::delete);
        m.put("job/get_job_list", this::jobList);
        m.put("job/get_job_details", this::details);
        m.put("job/get_job_category_tree_list", r -> ok("获取成功", list(st.tree("job"))));
        m.put("job/get_job_hot_keys", r -> ok("获取成功", list(((Row) st.config.get("hotKeys")).strs("job"))));
        m.put("job/get_job_view_list", this::viewList);
        m.put("job/delivery_resume", this::deliver);
        m.put("job/get_company_publish_job", this::publishedJobs);
        m.put("job/get_company_publish_job_category", this::publishedCategories);
    }

    /** A job of the caller's company (not deleted); "岗位不存在" otherwise. */
    private Row ownJob(Req r, long id) {
        Row c = myCompany(r);
        Row job = st.get(Store.JOB, id);
        if (job == null || job.i("IsDeleted") == 1 || job.l("CompanyId") != c.l("Id")) {
            throw fail("岗位不存在");
        }
        return job;
    }

    /** The seeded city named in the work place text, else the company's city. */
    private long cityOf(String workPlace, Row company) {
        for (Row c : st.cities.values()) {
            String name = c.s("AreaName");
            String shortName = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
            if (workPlace.contains(name) || (!shortName.isEmpty() && workPlace.contains(shortName))) {
                return c.l("Id");
            }
        }
        return company.l("CompanyCityId");
    }

    private Resp save(Req r, boolean edit) {
        Row c = myCompany(r);
        if (!r.has("job_name")) {
            throw fail("请输入岗位名称");
        }
        Row job = edit ? ownJob(r, r.l("id")) : new Row();
        List<String> cats = split(r.s("category_ids"));
        job.put("JobName", r.s("job_name"));
        job.put("FirstCategoryId", cats.isEmpty() ? 0L : parseId(cats.get(0)));
        job.put("SecondCategoryId", cats.size() < 2 ? 0L : parseId(cats.get(1)));
        job.put("EnumJobType", r.l("job_type"));
        job.put("WorkPlace", r.s("work_place"));
        job.put("CityId", cityOf(r.s("work_place"), c));
        job.put("RecruitNumber", r.l("recruit_number"));
        job.put("RecruitDeadline", r.s("recruit_deadline"));
        job.put("WorkingYearsId", r.l("working_years_id"));
        job.put("EducationId", r.l("education_id"));
        job.put("SalaryId", r.l("salary_id"));
        job.put("Gender", r.l("gender"));
        job.put("MinAge", r.l("min_age"));
        job.put("MaxAge", r.l("max_age"));
        job.put("Requirement", r.s("requirement"));
        job.put("LinkMan", r.s("link_man"));
        job.put("LinkTelephone", r.s("link_telephone"));
        if (edit) {
            return ok("修改成功");
        }
        job.put("CompanyId", c.l("Id"));
        job.put("IsShow", 1L);
        job.put("ViewTimes", 0L);
        job.put("DeliveryTimes", 0L);
        job.put("RefreshTime", Store.now());
        job.put("CreateTime", Store.now());
        job.put("IsDeleted", 0L);
        st.insert(Store.JOB, job);
        return ok("发布成功");
    }

    private Resp jobData(Req r) {
        Row job = ownJob(r, r.l("id"));
        long gender = job.l("Gender");
        return ok("获取成功", Row.of("JobName", job.s("JobName"), "FirstCategoryId", job.l("FirstCategoryId"),
                "SecondCategoryId", job.l("SecondCategoryId"),
                "FirstCategoryName", st.catTitle("job", job.l("FirstCategoryId")),
                "SecondCategoryName", st.catTitle("job", job.l("SecondCategoryId")),
                "EnumJobType", job.l("EnumJobType"), "JobTypeName", jobTypeName(job.l("EnumJobType")),
                "WorkPlace", job.s("WorkPlace"), "RecruitNumber", job.l("RecruitNumber"),
                "RecruitDeadline", job.s("RecruitDeadline"),
                "WorkingYearsId", job.l("WorkingYearsId"), "WorkingYears", st.dict("WorkingYears", job.l("WorkingYearsId")),
                "EducationId", job.l("EducationId"), "Education", st.dict("EducationRange", job.l("EducationId")),
                "Gender", gender, "GenderName", jobGenderName(gender),
                "MinAge", job.l("MinAge"), "MaxAge", job.l("MaxAge"),
                "SalaryId", job.l("SalaryId"), "Salary", st.dict("SalaryRange", job.l("SalaryId")),
                "Requirement", job.s("Requirement"), "LinkMan", job.s("LinkMan"),
                "LinkTelephone", job.s("LinkTelephone")));
    }

    private Resp companyJobList(Req r) {
        Row c = myCompany(r);
        int tag = r.i("tag");
        List<Row> jobs = st.select(Store.JOB, j -> j.l("CompanyId") == c.l("Id") && j.i("IsDeleted") == 0
                && (tag == 0 || (tag == 1 && j.i("IsShow") == 1) || (tag == 2 && j.i("IsShow") == 0)));
        jobs.sort(newest("RefreshTime"));
        List<Row> out = new ArrayList<>();
        for (Row j : jobs) {
            Row item = Row.of("Id", j.l("Id"), "JobName", j.s("JobName"), "IsShow", j.l("IsShow"),
                    "ViewTimes", j.l("ViewTimes"), "DeliveryTimes", j.l("DeliveryTimes"), "WorkPlace", j.s("WorkPlace"));
            putJobLabels(item, j);
            out.add(item.with("RefreshTime", j.s("RefreshTime")));
        }
        return page(r, out);
    }

    private Resp setShow(Req r) {
        Row job = ownJob(r, r.l("id"));
        boolean show = r.i("is_show") == 1;
        job.put("IsShow", show ? 1L : 0L);
        return ok(show ? "岗位已上线" : "岗位已下线");
    }

    private Resp refresh(Req r) {
        ownJob(r, r.l("id")).put("RefreshTime", Store.now());
        return ok("刷新成功");
    }

    private Resp delete(Req r) {
        ownJob(r, r.l("id")).put("IsDeleted", 1L);
        return ok("删除成功");
    }

    /** Public job list with the filters of the home, job and search screens. */
    private Resp jobList(Req r) {
        long city = r.l("city_id");
        String since = sinceOf(r.i("refresh_time"));
        long salary = r.l("salary");
        long years = r.l("working_years");
        long edu = r.l("education");
        long first = r.l("first_category_id");
        long second = r.l("second_category_id");
        String keywords = r.s("keywords");
        List<Row> jobs = new ArrayList<>();
        for (Row j : st.select(Store.JOB, this::visibleJob)) {
            if ((city != 0 && j.l("CityId") != city) || (!since.isEmpty() && j.s("RefreshTime").compareTo(since) < 0)
                    || (salary != 0 && j.l("SalaryId") != salary) || (years != 0 && j.l("WorkingYearsId") != years)
                    || (edu != 0 && j.l("EducationId") != edu) || (first != 0 && j.l("FirstCategoryId") != first)
                    || (second != 0 && j.l("SecondCategoryId") != second)) {
                continue;
            }
            if (!keywords.isEmpty()) {
                Row c = company(j.l("CompanyId"));
                String text = j.s("JobName") + " " + c.s("CompanyName") + " " + st.catTitle("job", j.l("FirstCategoryId"))
                        + " " + st.catTitle("job", j.l("SecondCategoryId"));
                if (!text.contains(keywords)) {
                    continue;
                }
            }
            jobs.add(j);
        }
        Comparator<Row> order = Comparator.comparing((Row j) -> jobTop(j) ? 1 : 0).reversed();
        if ("recommend".equals(r.s("sort"))) {
            Row u = r.userOrNull();
            Row resume = u == null ? null : resumeOf(u.l("Id"));
            if (resume != null) {
                order = order.thenComparing(Comparator.comparing((Row j) -> match(j, resume)).reversed());
            }
        }
        jobs.sort(order.thenComparing(newest("RefreshTime")));
        List<Row> out = new ArrayList<>();
        for (Row j : jobs) {
            out.add(jobCard(j));
        }
        return page(r, out);
    }

    /** How well a job fits a seeker's intention: categories, then city. */
    private int match(Row job, Row resume) {
        int score = 0;
        if (resume.l("SecondCategoryId") != 0 && job.l("SecondCategoryId") == resume.l("SecondCategoryId")) {
            score += 4;
        } else if (resume.l("FirstCategoryId") != 0 && job.l("FirstCategoryId") == resume.l("FirstCategoryId")) {
            score += 2;
        }
        String city = st.cityName(job.l("CityId"));
        if (!city.isEmpty() && resume.s("WorkPlace").contains(city)) {
            score += 1;
        }
        return score;
    }

    /** Lower bound of RefreshTime for refresh_time 2 (1 day) / 3 (2 days); "" = any. */
    static String sinceOf(int refreshTime) {
        if (refreshTime == 2 || refreshTime == 3) {
            return Store.fmt(System.currentTimeMillis() - (refreshTime - 1) * 24L * 3600 * 1000);
        }
        return "";
    }

    private Resp details(Req r) {
        Row job = st.get(Store.JOB, r.l("id"));
        if (job == null || job.i("IsDeleted") == 1 || activeCompany(job.l("CompanyId")) == null) {
            throw fail("岗位不存在");
        }
        Row c = company(job.l("CompanyId"));
        Row viewer = r.userOrNull();
        if (viewer != null && viewer.i("EnumUserGroup") == 1 && viewer.l("Id") != c.l("UserId")) {
            job.put("ViewTimes", job.l("ViewTimes") + 1);
            Row resume = ensureResume(viewer);
            Row view = st.first(Store.JOB_VIEW, v -> v.l("CompanyId") == c.l("Id") && v.l("ViewerUserId") == viewer.l("Id"));
            if (view == null) {
                view = st.insert(Store.JOB_VIEW, Row.of("CompanyId", c.l("Id"), "ViewerUserId", viewer.l("Id")));
            }
            view.with("JobId", job.l("Id")).with("ViewerResumeId", resume.l("Id")).with("ViewTime", Store.now());
        }
        List<Row> recommend = new ArrayList<>();
        List<Row> same = st.select(Store.JOB, j -> visibleJob(j) && j.l("Id") != job.l("Id")
                && j.l("SecondCategoryId") == job.l("SecondCategoryId"));
        same.sort(newest("RefreshTime"));
        for (Row j : same.subList(0, Math.min(5, same.size()))) {
            Row jc = company(j.l("CompanyId"));
            Row item = Row.of("Id", j.l("Id"), "JobName", j.s("JobName"), "JobTypeName", jobTypeName(j.l("EnumJobType")),
                    "WorkPlace", j.s("WorkPlace"));
            putJobLabels(item, j);
            recommend.add(item.with("CompanyName", jc.s("CompanyName")).with("CompanyLogo", jc.s("CoverImage"))
                    .with("RecruitNumber", j.s("RecruitNumber")).with("LinkMan", j.s("LinkMan"))
                    .with("LinkTelephone", j.s("LinkTelephone")).with("RefreshTime", j.s("RefreshTime")));
        }
        long gender = job.l("Gender");
        Row out = Row.of("Id", job.l("Id"), "JobName", job.s("JobName"), "JobTypeName", jobTypeName(job.l("EnumJobType")),
                "WorkPlace", job.s("WorkPlace"));
        putJobLabels(out, job);
        out.with("Gender", jobGenderName(gender)).with("Requirement", job.s("Requirement"))
                .with("CompanyId", c.l("Id")).with("CompanyLogo", c.s("CoverImage"))
                .with("CompanyName", c.s("CompanyName"))
                .with("CompanyProvince", st.provinceName(c.l("CompanyProvinceId")))
                .with("CompanyCity", st.cityName(c.l("CompanyCityId"))).with("ViewTimes", job.l("ViewTimes"))
                .with("RefreshTime", job.s("RefreshTime")).with("LinkMan", job.s("LinkMan"))
                .with("LinkTelephone", job.s("LinkTelephone")).with("CompanyEmail", c.s("CompanyEmail"))
                .with("CompanyWebsite", c.s("CompanyWebsite"))
                .with("CompanyInstantMessageUserName", imName(c.l("UserId")))
                .with("RecruitNumber", job.l("RecruitNumber")).with("IsCollected", collected(viewer, 1, job.l("Id")))
                .with("WorkWelfare", new ArrayList<>(c.strs("WorkWelfare"))).with("RecommendJobList", recommend);
        return ok("获取成功", out);
    }

    /** Seekers who viewed the caller company's jobs, latest view first. */
    private Resp viewList(Req r) {
        Row c = myCompany(r);
        List<Row> views = st.select(Store.JOB_VIEW, v -> v.l("CompanyId") == c.l("Id"));
        views.sort(newest("ViewTime"));
        List<Row> out = new ArrayList<>();
        for (Row v : views) {
            Row resume = st.get(Store.RESUME, v.l("ViewerResumeId"));
            if (resume != null && activeUser(resume.l("UserId"))) {
                out.add(viewerItem(resume, v.s("ViewTime")));
            }
        }
        return page(r, out);
    }

    private Resp deliver(Req r) {
        Row u = r.user();
        Row resume = resumeOf(u.l("Id"));
        if (resume == null || resume.s("Name").isEmpty()) {
            throw fail("请先完善简历");
        }
        Row job = st.get(Store.JOB, r.l("id"));
        if (job == null || !visibleJob(job)) {
            throw fail("岗位不存在或已下线");
        }
        if (st.first(Store.DELIVERY, d -> d.l("JobId") == job.l("Id") && d.l("UserId") == u.l("Id")) != null) {
            throw fail("您已投递过该岗位");
        }
        st.insert(Store.DELIVERY, Row.of("JobId", job.l("Id"), "CompanyId", job.l("CompanyId"), "ResumeId", resume.l("Id"),
                "UserId", u.l("Id"), "CreateTime", Store.now(), "HiddenBySeeker", 0L, "HiddenByCompany", 0L));
        job.put("DeliveryTimes", job.l("DeliveryTimes") + 1);
        notify(company(job.l("CompanyId")).l("UserId"), "您发布的岗位【" + job.s("JobName") + "】收到了" + resume.s("Name") + "的简历");
        return ok("投递成功");
    }

    private Resp publishedJobs(Req r) {
        long companyId = r.l("company_id");
        long second = r.l("second_category_id");
        List<Row> jobs = st.select(Store.JOB, j -> j.l("CompanyId") == companyId && visibleJob(j)
                && (second == 0 || j.l("SecondCategoryId") == second));
        jobs.sort(newest("RefreshTime"));
        List<Row> out = new ArrayList<>();
        for (Row j : jobs) {
            Row item = Row.of("Id", j.l("Id"), "JobName", j.s("JobName"), "JobTypeName", jobTypeName(j.l("EnumJobType")),
                    "WorkPlace", j.s("WorkPlace"));
            putJobLabels(item, j);
            out.add(item.with("GenderName", jobGenderName(j.l("Gender")))
                    .with("RefreshTime", j.s("RefreshTime")));
        }
        return page(r, out);
    }

    /** Distinct second-level job categories among the company's visible jobs. */
    private Resp publishedCategories(Req r) {
        long companyId = r.l("company_id");
        Map<Long, Row> cats = new LinkedHashMap<>();
        List<Row> jobs = st.select(Store.JOB, j -> j.l("CompanyId") == companyId && visibleJob(j));
        jobs.sort(newest("RefreshTime"));
        for (Row j : jobs) {
            long id = j.l("SecondCategoryId");
            if (id != 0 && !cats.containsKey(id)) {
                cats.put(id, Row.of("Id", id, "Title", st.catTitle("job", id)));
            }
        }
        return ok("获取成功", list(new ArrayList<>(cats.values())));
    }
}
