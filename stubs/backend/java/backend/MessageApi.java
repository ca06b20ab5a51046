// Stand-in backend server for the app's /api/<area>/<action> endpoints: system messages and chat
// bookkeeping (message/*) and interview invitations (interview/*). The chat itself runs on the IM
// SDK, not here.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** message/*, interview/*. */
final class MessageApi extends Api {

    MessageApi(Store st) {
        super(st);
    }

    @Override
    void register(Map<String, Handler> m) {
        m.put("message/get_message_list", this::messages);
        m.put("message/all_read_message", this::allRead);
        m.put("message/submit_talk_message", this::submitTalk);
        m.put("message/get_talking_resume_list", this::talkingList);
        m.put("message/delete_talking_record", this::deleteTalk);
        m.put("interview/add_invitation", this::invite);
        m.put("interview/get_interview_invitation_list", this::invitations);
        m.put("interview/delete_interview_invitation", this::deleteInvitation);
        m.put("interview/set_invitation_status", this::answer);
    }

    // ---------------------------------------------------------------- system messages

    private Resp messages(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.MESSAGE, x -> x.l("UserId") == u.l("Id"));
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row x : rows) {
            out.add(Row.of("Id", x.l("Id"), "Title", x.s("Title"), "IsRead", x.l("IsRead"),
                    "BaseCreateTime", x.s("CreateTime")));
        }
        return page(r, out);
    }

    private Resp allRead(Req r) {
        Row u = r.user();
        for (Row x : st.select(Store.MESSAGE, x -> x.l("UserId") == u.l("Id"))) {
            x.put("IsRead", 1L);
        }
        return ok("已全部标记为已读");
    }

    // ---------------------------------------------------------------- talk records

    /** The talk record of a pair of users (either direction), or null. */
    private Row talk(long a, long b) {
        return st.first(Store.TALK, t -> (t.l("FromUserId") == a && t.l("ToUserId") == b)
                || (t.l("FromUserId") == b && t.l("ToUserId") == a));
    }

    private Row peer(Req r) {
        Row p = userByIm(r.s("to_user_im_account"));
        if (p == null) {
            throw fail("对方账号不存在");
        }
        return p;
    }

    /** Upserts the record of the caller's chat with the peer (latest message, sender, job). */
    private Resp submitTalk(Req r) {
        Row u = r.user();
        Row p = peer(r);
        Row t = talk(u.l("Id"), p.l("Id"));
        if (t == null) {
            t = st.insert(Store.TALK, new Row());
        }
        t.with("MessageId", r.s("message_id")).with("FromUserId", u.l("Id"))
                .with("FromUserIdentity", r.has("identity") ? r.l("identity") : u.l("EnumUserGroup"))
                .with("FromUserIMUserName", u.s("InstantMessageUserName")).with("ToUserId", p.l("Id"))
                .with("ToUserIdentity", p.l("EnumUserGroup")).with("ToUserIMUserName", p.s("InstantMessageUserName"))
                .with("JobId", r.l("job_id")).with("UpdateTime", Store.now()).with("HiddenBy", new ArrayList<String>());
        return ok("提交成功");
    }

    /** The caller's chat partners, latest talk first, as resume cards (for a company: seekers). */
    private Resp talkingList(Req r) {
        Row u = r.user();
        long me = u.l("Id");
        List<Row> rows = st.select(Store.TALK, t -> (t.l("FromUserId") == me || t.l("ToUserId") == me)
                && !t.strs("HiddenBy").contains(String.valueOf(me)));
        rows.sort(newest("UpdateTime"));
        boolean company = u.i("EnumUserGroup") == 2;
        List<Row> out = new ArrayList<>();
        for (Row t : rows) {
            long other = t.l("FromUserId") == me ? t.l("ToUserId") : t.l("FromUserId");
            Row x = resumeOf(other);
            Row pu = user(other);
            if (pu == null || pu.i("IsDeleted") == 1 || (company && (x == null || x.s("Name").isEmpty()))) {
                continue;
            }
            if (x != null) {
                out.add(resumeCard(x));
            } else {
                out.add(Row.of("Id", 0L, "UserId", other, "InstantMessageUserName", pu.s("InstantMessageUserName"),
                        "JobIntention", "", "AvatarUrl", pu.s("AvatarUrl"), "Name", pu.s("NickName"),
                        "Gender", pu.l("Gender"), "Age", 0L, "EnumJobType", 0L, "JobTypeName", "", "Salary", "",
                        "WorkPlace", "", "RefreshTime", t.s("UpdateTime"), "IsRecommend", 0, "SecondCategoryName", "",
                        "WorkingYears", "", "Education", ""));
            }
        }
        return ok("获取成功", list(out));
    }

    private Resp deleteTalk(Req r) {
        Row u = r.user();
        Row t = talk(u.l("Id"), peer(r).l("Id"));
        if (t != null && !t.strs("HiddenBy").contains(u.s("Id"))) {
            t.strs("HiddenBy").add(u.s("Id"));
        }
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- interviews

    private Resp invite(Req r) {
        Row co = myCompany(r);
        Row job = st.get(Store.JOB, r.l("job_id"));
        if (job == null || job.l("CompanyId") != co.l("Id") || job.i("IsDeleted") == 1) {
            throw fail("请选择本企业的岗位");
        }
        Row seeker = user(r.l("user_id"));
        if (seeker == null || seeker.i("IsDeleted") == 1) {
            throw fail("求职者不存在");
        }
        if (!r.has("interview_time") || !r.has("interview_address")) {
            throw fail("请填写面试时间和地点");
        }
        Row resume = ensureResume(seeker);
        Row v = st.insert(Store.INVITATION, Row.of("CompanyId", co.l("Id"), "JobId", job.l("Id"), "UserId", seeker.l("Id"),
                "ResumeId", resume.l("Id"), "InterviewTime", r.s("interview_time"),
                "InterviewAddress", r.s("interview_address"), "LinkMan", r.s("link_man"),
                "LinkTelephone", r.s("link_telephone"), "InterviewRequirements", r.s("requirements"), "Status", 0L,
                "CreateTime", Store.now(), "HiddenBySeeker", 0L, "HiddenByCompany", 0L));
        notify(seeker.l("Id"), co.s("CompanyName") + "邀请您面试【" + job.s("JobName") + "】");
        return ok("邀请已发送", Row.of("InvitationId", v.s("Id")));
    }

    /** Invitations addressed to the caller. */
    private Resp invitations(Req r) {
        Row u = r.user();
        List<Row> rows = st.select(Store.INVITATION, v -> v.l("UserId") == u.l("Id") && v.i("HiddenBySeeker") == 0);
        rows.sort(newest("CreateTime"));
        List<Row> out = new ArrayList<>();
        for (Row v : rows) {
            Row co = company(v.l("CompanyId"));
            Row job = st.get(Store.JOB, v.l("JobId"));
            if (co == null || job == null) {
                continue;
            }
            out.add(Row.of("Id", v.l("Id"), "JobId", job.l("Id"), "CompanyId", co.l("Id"),
                    "CompanyCoverImage", co.s("CoverImage"), "CompanyName", co.s("CompanyName"),
                    "CompanyProvince", st.provinceName(co.l("CompanyProvinceId")),
                    "CompanyCity", st.cityName(co.l("CompanyCityId")), "JobName", job.s("JobName"),
                    "InterviewTime", v.s("InterviewTime"), "InterviewAddress", v.s("InterviewAddress"),
                    "LinkMan", v.s("LinkMan"), "LinkTelephone", v.s("LinkTelephone"),
                    "InterviewRequirements", v.s("InterviewRequirements"), "BaseCreateTime", v.s("CreateTime")));
        }
        return page(r, out);
    }

    /** Hides the invitation on the caller's side (seeker or company). */
    private Resp deleteInvitation(Req r) {
        Row u = r.user();
        Row v = st.get(Store.INVITATION, r.l("id"));
        Row co = companyOf(u.l("Id"));
        if (v == null) {
            throw fail("邀请不存在");
        }
        boolean companySide = co != null && v.l("CompanyId") == co.l("Id");
        boolean seekerSide = v.l("UserId") == u.l("Id");
        if (companySide && (!seekerSide || u.i("EnumUserGroup") == 2)) {
            v.put("HiddenByCompany", 1L);
        } else if (seekerSide) {
            v.put("HiddenBySeeker", 1L);
        } else {
            throw fail("邀请不存在");
        }
        return ok("删除成功");
    }

    /** The invited seeker accepts (status 1) or refuses (status 2); the company is told. */
    private Resp answer(Req r) {
        Row u = r.user();
        Row v = st.get(Store.INVITATION, r.l("id"));
        long status = r.l("status");
        if (v == null || v.l("UserId") != u.l("Id")) {
            throw fail("邀请不存在");
        }
        if (status != 1 && status != 2) {
            throw fail("参数错误");
        }
        v.put("Status", status);
        Row co = company(v.l("CompanyId"));
        String name = resumeOf(u.l("Id")) == null ? u.s("NickName") : resumeOf(u.l("Id")).s("Name");
        if (co != null) {
            notify(co.l("UserId"), name + (status == 1 ? "接受了" : "拒绝了") + "您的面试邀请");
        }
        return ok(status == 1 ? "已接受面试邀请" : "已拒绝面试邀请");
    }
}
