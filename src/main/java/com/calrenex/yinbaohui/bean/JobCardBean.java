/*
 * Holds one paged job-card response, with a top-level envelope of TotalCount, Tag, Message and
 * Description wrapped around a ResultBean. That ResultBean carries paging counts and a list of
 * DataListBean entries, one per job. Most members are plain accessors that return what was set.
 * The exceptions are three getters in DataListBean: getWorkPlace and getLinkManFormat pass a
 * stored value through AppUtil's singleton and return its output, and getIsTop turns a stored int
 * into a boolean.
 */
package com.calrenex.yinbaohui.bean;

import com.calrenex.yinbaohui.utils.AppUtil;

import java.util.List;

public class JobCardBean {

    /**
     * Top-level count kept apart from ResultBean's DataCount; nothing in this class ties the two
     * values together or checks one against the other.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    private ResultBean Result;
    private int Tag;
    private String Message;
    private String Description;

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int Tag) {
        this.Tag = Tag;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * Paging block whose DataCount, PageSize and PageCount are stored exactly as given, with no
     * check that they agree with each other or with the size of DataList. DataList is null until
     * it is set.
     */
    public static class ResultBean {
        private int DataCount;
        private int PageSize;
        private int PageCount;
        private List<DataListBean> DataList;

        public int getDataCount() {
            return DataCount;
        }

        public void setDataCount(int DataCount) {
            this.DataCount = DataCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageCount() {
            return PageCount;
        }

        public void setPageCount(int PageCount) {
            this.PageCount = PageCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One job card. Its fields are declared between the accessors rather than grouped at the
         * top, so look past the getters to find where a member is stored.
         */
        public static class DataListBean {

            private String Id;

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String jobName) {
                JobName = jobName;
            }

            private String JobName;
            private String JobTypeName;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getJobTypeName() {
                return JobTypeName;
            }

            public void setJobTypeName(String jobTypeName) {
                JobTypeName = jobTypeName;
            }

            /**
             * Returns the stored WorkPlace after passing it through
             * AppUtil.getInstance().workPlaceFormat, not the raw value. Because setWorkPlace
             * stores the raw string, a set followed by a get can yield a different string. The
             * formatter runs on every call and receives WorkPlace as is, including null.
             */
            public String getWorkPlace() {
                return AppUtil.getInstance().workPlaceFormat(WorkPlace);
            }

            public void setWorkPlace(String workPlace) {
                WorkPlace = workPlace;
            }

            private String WorkPlace;
            private String WorkingYears;
            private String Education;

            public String getEducation() {
                return Education;
            }

            public void setEducation(String education) {
                Education = education;
            }

            public String getWorkingYears() {
                return WorkingYears;
            }

            public void setWorkingYears(String workingYears) {
                WorkingYears = workingYears;
            }

            private String CompanyName;
            private String CompanyLogo;
            private int RecruitNumber;
            private String LinkMan;
            private String LinkManFormat;
            private String LinkTelephone;

            public String getSalary() {
                return Salary;
            }

            public void setSalary(String salary) {
                Salary = salary;
            }

            private String Salary;

            public String getRefreshTime() {
                return RefreshTime;
            }

            public void setRefreshTime(String refreshTime) {
                RefreshTime = refreshTime;
            }

            private String RefreshTime;


            /**
             * Derives its result on each call from getLinkMan(), which is the raw LinkMan value,
             * by passing it through AppUtil's getNameFormat. Calling setLinkMan is therefore what
             * changes this result.
             */
            public String getLinkManFormat() {
                return AppUtil.getInstance().getNameFormat(getLinkMan());
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getCompanyLogo() {
                return CompanyLogo;
            }

            public void setCompanyLogo(String companyLogo) {
                CompanyLogo = companyLogo;
            }

            public int getRecruitNumber() {
                return RecruitNumber;
            }

            public void setRecruitNumber(int recruitNumber) {
                RecruitNumber = recruitNumber;
            }

            public String getLinkMan() {
                return LinkMan;
            }

            public void setLinkMan(String linkMan) {
                LinkMan = linkMan;
            }

            public String getLinkTelephone() {
                return LinkTelephone;
            }

            public void setLinkTelephone(String linkTelephone) {
                LinkTelephone = linkTelephone;
            }

            /**
             * Maps the stored int to a boolean by exact match. IsTop 1 gives true, while 0, 2 or
             * -1 all give false, and a field that was never set holds 0 and so reads as false.
             */
            public boolean getIsTop() {
                return IsTop==1;
            }

            /**
             * Takes the raw int, so the setter and getter do not round-trip the same type:
             * setIsTop(1) followed by getIsTop() yields true, not 1.
             */
            public void setIsTop(int isTop) {
                IsTop = isTop;
            }

            private int IsTop;
        }
    }
}
