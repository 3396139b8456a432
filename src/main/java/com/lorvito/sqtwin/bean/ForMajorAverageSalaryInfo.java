/*
 * Models a nested server reply that carries three yearly average-salary series and a list of label
 * strings. Data runs from status and msg at the top, through data and result, to
 * MajorAverageSalary, which holds the three series, beside name, which holds the labels. Each
 * series entry keeps year, averageSalary and maxYAxis as strings, so charting or arithmetic must
 * parse them first. The types only store and return values; nothing here validates, sorts or
 * relates the series to each other or to the labels.
 */
package com.lorvito.sqtwin.bean;

import java.util.List;

public class ForMajorAverageSalaryInfo {

    /**
     * msg : 获取成功
     * data : {"result":{"MajorAverageSalary":{"NationalMajorAverageSalary":[{"year":"2015","averageSalary":"65","maxYAxis":"120"},{"year":"2014","averageSalary":"67","maxYAxis":"120"},{"year":"2013","averageSalary":"68","maxYAxis":"120"},{"year":"2012","averageSalary":"70","maxYAxis":"120"},{"year":"2011","averageSalary":"68","maxYAxis":"120"},{"year":"2010","averageSalary":"76","maxYAxis":"120"},{"year":"2009","averageSalary":"78","maxYAxis":"120"},{"year":"2008","averageSalary":"95","maxYAxis":"120"}],"MajorAverageSalary":[{"year":"2015","averageSalary":"76","maxYAxis":"120"},{"year":"2014","averageSalary":"64","maxYAxis":"120"},{"year":"2013","averageSalary":"77","maxYAxis":"120"},{"year":"2012","averageSalary":"51","maxYAxis":"120"},{"year":"2011","averageSalary":"26","maxYAxis":"120"},{"year":"2010","averageSalary":"31","maxYAxis":"120"},{"year":"2009","averageSalary":"80","maxYAxis":"120"},{"year":"2008","averageSalary":"54","maxYAxis":"120"}],"RelatedMajorAverageSalary":[{"year":"2015","averageSalary":"89","maxYAxis":"120"},{"year":"2014","averageSalary":"21","maxYAxis":"120"},{"year":"2013","averageSalary":"50","maxYAxis":"120"},{"year":"2012","averageSalary":"72","maxYAxis":"120"},{"year":"2011","averageSalary":"64","maxYAxis":"120"},{"year":"2010","averageSalary":"70","maxYAxis":"120"},{"year":"2009","averageSalary":"65","maxYAxis":"120"},{"year":"2008","averageSalary":"20","maxYAxis":"120"}]},"name":["2013","2012","2011","2010","2009","2008","2007","2006"]}}
     * status : 0
     */

    private String msg;
    private DataBean data;
    /**
     * An int beside the text msg; the sample pairs 0 with a success message.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Wraps only result, and getResult() returns null until setResult is called. Callers walk a
     * chain such as getData().getResult().getMajorAverageSalary(), and any link in that chain can
     * be null.
     */
    public static class DataBean {
        /**
         * result : {"MajorAverageSalary":{"NationalMajorAverageSalary":[{"year":"2015","averageSalary":"65","maxYAxis":"120"},{"year":"2014","averageSalary":"67","maxYAxis":"120"},{"year":"2013","averageSalary":"68","maxYAxis":"120"},{"year":"2012","averageSalary":"70","maxYAxis":"120"},{"year":"2011","averageSalary":"68","maxYAxis":"120"},{"year":"2010","averageSalary":"76","maxYAxis":"120"},{"year":"2009","averageSalary":"78","maxYAxis":"120"},{"year":"2008","averageSalary":"95","maxYAxis":"120"}],"MajorAverageSalary":[{"year":"2015","averageSalary":"76","maxYAxis":"120"},{"year":"2014","averageSalary":"64","maxYAxis":"120"},{"year":"2013","averageSalary":"77","maxYAxis":"120"},{"year":"2012","averageSalary":"51","maxYAxis":"120"},{"year":"2011","averageSalary":"26","maxYAxis":"120"},{"year":"2010","averageSalary":"31","maxYAxis":"120"},{"year":"2009","averageSalary":"80","maxYAxis":"120"},{"year":"2008","averageSalary":"54","maxYAxis":"120"}],"RelatedMajorAverageSalary":[{"year":"2015","averageSalary":"89","maxYAxis":"120"},{"year":"2014","averageSalary":"21","maxYAxis":"120"},{"year":"2013","averageSalary":"50","maxYAxis":"120"},{"year":"2012","averageSalary":"72","maxYAxis":"120"},{"year":"2011","averageSalary":"64","maxYAxis":"120"},{"year":"2010","averageSalary":"70","maxYAxis":"120"},{"year":"2009","averageSalary":"65","maxYAxis":"120"},{"year":"2008","averageSalary":"20","maxYAxis":"120"}]},"name":["2013","2012","2011","2010","2009","2008","2007","2006"]}
         */

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * Its field MajorAverageSalary reuses the name of a field one level down in
         * MajorAverageSalaryBeanX: here it is the object holding all three series, there it is a
         * single series list.
         */
        public static class ResultBean {
            /**
             * MajorAverageSalary : {"NationalMajorAverageSalary":[{"year":"2015","averageSalary":"65","maxYAxis":"120"},{"year":"2014","averageSalary":"67","maxYAxis":"120"},{"year":"2013","averageSalary":"68","maxYAxis":"120"},{"year":"2012","averageSalary":"70","maxYAxis":"120"},{"year":"2011","averageSalary":"68","maxYAxis":"120"},{"year":"2010","averageSalary":"76","maxYAxis":"120"},{"year":"2009","averageSalary":"78","maxYAxis":"120"},{"year":"2008","averageSalary":"95","maxYAxis":"120"}],"MajorAverageSalary":[{"year":"2015","averageSalary":"76","maxYAxis":"120"},{"year":"2014","averageSalary":"64","maxYAxis":"120"},{"year":"2013","averageSalary":"77","maxYAxis":"120"},{"year":"2012","averageSalary":"51","maxYAxis":"120"},{"year":"2011","averageSalary":"26","maxYAxis":"120"},{"year":"2010","averageSalary":"31","maxYAxis":"120"},{"year":"2009","averageSalary":"80","maxYAxis":"120"},{"year":"2008","averageSalary":"54","maxYAxis":"120"}],"RelatedMajorAverageSalary":[{"year":"2015","averageSalary":"89","maxYAxis":"120"},{"year":"2014","averageSalary":"21","maxYAxis":"120"},{"year":"2013","averageSalary":"50","maxYAxis":"120"},{"year":"2012","averageSalary":"72","maxYAxis":"120"},{"year":"2011","averageSalary":"64","maxYAxis":"120"},{"year":"2010","averageSalary":"70","maxYAxis":"120"},{"year":"2009","averageSalary":"65","maxYAxis":"120"},{"year":"2008","averageSalary":"20","maxYAxis":"120"}]}
             * name : ["2013","2012","2011","2010","2009","2008","2007","2006"]
             */

            private MajorAverageSalaryBeanX MajorAverageSalary;
            /**
             * In the sample, name has eight entries, as each series does, but its values differ
             * from the series years. Nothing here ties its length or order to the series.
             */
            private List<String> name;

            public MajorAverageSalaryBeanX getMajorAverageSalary() {
                return MajorAverageSalary;
            }

            public void setMajorAverageSalary(MajorAverageSalaryBeanX MajorAverageSalary) {
                this.MajorAverageSalary = MajorAverageSalary;
            }

            public List<String> getName() {
                return name;
            }

            public void setName(List<String> name) {
                this.name = name;
            }

            /**
             * Holds three lists whose element classes have identical fields but are distinct
             * types. A List<NationalMajorAverageSalaryBean> therefore cannot be passed where a
             * List<MajorAverageSalaryBean> is expected, and shared chart code has to read each
             * type separately or copy the values into one shape.
             */
            public static class MajorAverageSalaryBeanX {
                /**
                 * These field names start with a capital letter and match the keys in the sample
                 * reply, so renaming one breaks that match.
                 */
                private List<NationalMajorAverageSalaryBean> NationalMajorAverageSalary;
                private List<MajorAverageSalaryBean> MajorAverageSalary;
                private List<RelatedMajorAverageSalaryBean> RelatedMajorAverageSalary;

                public List<NationalMajorAverageSalaryBean> getNationalMajorAverageSalary() {
                    return NationalMajorAverageSalary;
                }

                public void setNationalMajorAverageSalary(List<NationalMajorAverageSalaryBean> NationalMajorAverageSalary) {
                    this.NationalMajorAverageSalary = NationalMajorAverageSalary;
                }

                public List<MajorAverageSalaryBean> getMajorAverageSalary() {
                    return MajorAverageSalary;
                }

                public void setMajorAverageSalary(List<MajorAverageSalaryBean> MajorAverageSalary) {
                    this.MajorAverageSalary = MajorAverageSalary;
                }

                public List<RelatedMajorAverageSalaryBean> getRelatedMajorAverageSalary() {
                    return RelatedMajorAverageSalary;
                }

                public void setRelatedMajorAverageSalary(List<RelatedMajorAverageSalaryBean> RelatedMajorAverageSalary) {
                    this.RelatedMajorAverageSalary = RelatedMajorAverageSalary;
                }

                /**
                 * In the sample the entries run from the newest year down. Index 0 is the latest
                 * year only while the reply keeps that order, because nothing here sorts.
                 */
                public static class NationalMajorAverageSalaryBean {
                    /**
                     * year : 2015
                     * averageSalary : 65
                     * maxYAxis : 120
                     */

                    private String year;
                    /**
                     * Kept as text: Integer.parseInt("65") gives 65, and a blank or non-numeric
                     * value throws NumberFormatException.
                     */
                    private String averageSalary;
                    /**
                     * In the sample every entry carries the same maxYAxis "120", and every
                     * averageSalary lies below it, up to 95.
                     */
                    private String maxYAxis;

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getAverageSalary() {
                        return averageSalary;
                    }

                    public void setAverageSalary(String averageSalary) {
                        this.averageSalary = averageSalary;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }
                }

                /**
                 * Same three fields as the national entry, but a separate class, so a field added
                 * to one of the three entry types is not present in the others.
                 */
                public static class MajorAverageSalaryBean {
                    /**
                     * year : 2015
                     * averageSalary : 76
                     * maxYAxis : 120
                     */

                    private String year;
                    /**
                     * Also a string, for example "76"; parse it before comparing, because "9"
                     * sorts after "76" as text.
                     */
                    private String averageSalary;
                    private String maxYAxis;

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getAverageSalary() {
                        return averageSalary;
                    }

                    public void setAverageSalary(String averageSalary) {
                        this.averageSalary = averageSalary;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }
                }

                /**
                 * A third copy of the same year, averageSalary and maxYAxis shape, used only by
                 * the RelatedMajorAverageSalary list.
                 */
                public static class RelatedMajorAverageSalaryBean {
                    /**
                     * year : 2015
                     * averageSalary : 89
                     * maxYAxis : 120
                     */

                    private String year;
                    /**
                     * Parsed the same way as the other two series, for example "89" becomes 89.
                     */
                    private String averageSalary;
                    private String maxYAxis;

                    public String getYear() {
                        return year;
                    }

                    public void setYear(String year) {
                        this.year = year;
                    }

                    public String getAverageSalary() {
                        return averageSalary;
                    }

                    public void setAverageSalary(String averageSalary) {
                        this.averageSalary = averageSalary;
                    }

                    public String getMaxYAxis() {
                        return maxYAxis;
                    }

                    public void setMaxYAxis(String maxYAxis) {
                        this.maxYAxis = maxYAxis;
                    }
                }
            }
        }
    }
}
