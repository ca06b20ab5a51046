/*
 * Holds a job-category response whose ResultBean pages a list of DataListBean categories. Each
 * category can hold a tree of ChildListBean nodes, because every node's ChildList is a list of the
 * same type, nesting to any depth. Both node types carry a checked flag that is changed only
 * through its own setChecked, and no method here links a parent's flag to its children.
 * DataListBean can also be built directly from a title and an int, and ChildListBean shortens long
 * titles through getTitleFormat.
 */
package com.calrenex.yinbaohui.bean;

import java.util.List;

public class JobCategoryBean {

    private String Description;
    private String Message;
    private ResultBean Result;
    private int Tag;

    /**
     * Top-level count kept separate from ResultBean.DataCount; this class does not compare or
     * reconcile the two.
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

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
     * Paging block whose counts are stored as given; none of them is checked against the length of
     * DataList, which stays null until set.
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

        public static class DataListBean {


            /**
             * Selection flag for this category alone. It is false until setChecked(true) runs, and
             * changing it does not touch the flags of any ChildListBean beneath this category.
             */
            private boolean checked;

            public int getResource() {
                return resource;
            }

            public void setResource(int resource) {
                this.resource = resource;
            }

            /**
             * Int set by the two-argument constructor or by setResource; it stays 0 if neither has
             * run.
             */
            private int resource;

            public String getJobName() {
                return JobName;
            }

            public void setJobName(String jobName) {
                JobName = jobName;
            }

            private String JobName;


            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Builds a category locally from a title and an int resource. Id, JobName, ImagePath
             * and ChildList stay null, and checked stays false, until their setters run. This is
             * the only constructor the class declares, so no no-argument constructor exists in
             * this code.
             */
            public DataListBean(String title, int resource) {
                this.Title = title;
                this.resource = resource;
            }


            private String Id;
            private String Title;
            private  String  ImagePath;
            /**
             * Child categories. This is null until set, and an empty list is a different state
             * from null, so callers iterating it must handle both.
             */
            private List<ChildListBean> ChildList;

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String imagePath) {
                ImagePath = imagePath;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public List<ChildListBean> getChildList() {
                return ChildList;
            }

            public void setChildList(List<ChildListBean> ChildList) {
                this.ChildList = ChildList;
            }

            /**
             * Node of the category tree. Its ChildList holds the same type, so a node can contain
             * further nodes to any depth, each with its own Id, Title, ImagePath and checked flag.
             */
            public static class ChildListBean {
                /**
                 * Id : e63dfbcc-da05-4d24-a8ea-1cede37be623
                 * Title : 网络编辑
                 * ChildList : []
                 */


                private String Id;
                private String Title;
                private String ImagePath;
                private boolean checked;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }


                public String getImagePath() {
                    return ImagePath;
                }

                public void setImagePath(String imagePath) {
                    ImagePath = imagePath;
                }

                private List<ChildListBean> ChildList;

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getTitle() {
                    return Title;
                }

                /**
                 * Shortens Title for display. A Title of 5 characters or fewer is returned whole,
                 * while a longer one keeps only its first 4 characters followed by "...". For
                 * example, a 6-character title becomes 4 characters plus "...", and a 5-character
                 * title stays at 5. Title must be set before this is called, since its length is
                 * read directly.
                 */
                public String getTitleFormat() {
                    if(Title.length()>5) {
                        String temp = Title.substring(0, 4);
                        return temp+"...";
                    }else{
                        return Title;
                    }
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public List<ChildListBean> getChildList() {
                    return ChildList;
                }

                public void setChildList(List<ChildListBean> ChildList) {
                    this.ChildList = ChildList;
                }


            }
        }
    }
}
