/*
 * Parcelable container that gathers many values into one object, passed between Android components
 * in a Parcel. It holds a top-level pid and gid plus a nested DataBean of string and int fields
 * and a nested score list, all filled through setters. Parcelling is positional: each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order
 * with the same types, because a Parcel carries no field names. The outer object hands the nested
 * record to writeParcelable, which stores its class name so that readParcelable can rebuild it
 * through the DataBean CREATOR.
 */
package com.lorvito.sqtwin.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpertsPostBean implements Parcelable {

    /**
     * Parcelable requires this field: Android looks up the static CREATOR field by name to rebuild
     * instances, so renaming or removing it breaks unparcelling.
     */
    public static final Creator<ExpertsPostBean> CREATOR = new Creator<ExpertsPostBean>() {
        @Override
        public ExpertsPostBean createFromParcel(Parcel in) {
            return new ExpertsPostBean(in);
        }

        @Override
        public ExpertsPostBean[] newArray(int size) {
            return new ExpertsPostBean[size];
        }
    };

    /**
     * Pid is an int and gid a String; both are parcelled before data.
     */
    private int pid;
    private String gid;
    private DataBean data;

    public ExpertsPostBean() {
    }

    /**
     * Reads pid, then gid, then data, mirroring writeToParcel; a null data that was written out
     * comes back as null.
     */
    protected ExpertsPostBean(Parcel in) {
        pid = in.readInt();
        gid = in.readString();
        // DataBean's class loader is passed so that the nested class can be found from the class
        // name stored in the Parcel.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    public String getGid() {
        return gid;
    }

    public int getPid() {
        return pid;
    }

    /**
     * Replaces the nested record outright with the same instance, so later changes to the DataBean
     * passed in also show up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(gid);
        // Passes flags through so the nested write runs in the same context.
        dest.writeParcelable(data, flags);
    }

    /**
     * Nested Parcelable record. Its field order in writeToParcel and in the Parcel constructor is
     * the parcel format, so both must always change together.
     */
    public static class DataBean implements Parcelable {

        /**
         * This class has its own CREATOR so that readParcelable can rebuild it after finding it by
         * name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        private String name;
        private int sex;
        private int age;
        private String id_card;
        private int high;
        private int weight;
        private int eyesight;
        private int disease_status;
        /**
         * The nested lists are written and read as generic values, so the inner lists come back as
         * ArrayList instances holding ScoreInfo objects. The generic types are not checked at
         * runtime.
         */
        private List<ArrayList<ScoreInfo>> score;
        private String interests;
        private String speciality;
        private String target_subject;
        private String target_region;
        private String target_school;
        private String target_major;
        private String volunteer;
        private String text_worship;
        private String text_hope;
        private String text_proud;
        private String text_difficult;
        private String text_friend;
        private String text_family;
        private String text_partner;
        private String text_self;
        private String contact;
        private String contact_phone;
        /**
         * An int written with writeInt; no range is enforced, so any value comes back unchanged.
         */
        private int invoice_status;
        private String invoice_address;

        /**
         * Leaves every int at 0 and every String and the score list at null until setters fill
         * them; these defaults survive parcelling as they are.
         */
        public DataBean() {
        }

        /**
         * Must read in exactly the order writeToParcel writes: name, sex, age, id_card, the four
         * ints, score, the string block, then invoice_status and invoice_address. Reading one
         * field out of step shifts every later value; swapping sex and age, for example, would
         * give each field the other's number.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            sex = in.readInt();
            age = in.readInt();
            id_card = in.readString();
            high = in.readInt();
            weight = in.readInt();
            eyesight = in.readInt();
            disease_status = in.readInt();
            // ReadArrayList needs ScoreInfo's class loader to rebuild the objects inside the
            // nested lists; a null list written by writeList comes back as null.
            score = in.readArrayList(ScoreInfo.class.getClassLoader());
            interests = in.readString();
            speciality = in.readString();
            target_subject = in.readString();
            target_region = in.readString();
            target_school = in.readString();
            target_major = in.readString();
            volunteer = in.readString();
            text_worship = in.readString();
            text_hope = in.readString();
            text_proud = in.readString();
            text_difficult = in.readString();
            text_friend = in.readString();
            text_family = in.readString();
            text_partner = in.readString();
            text_self = in.readString();
            contact = in.readString();
            contact_phone = in.readString();
            // Invoice_status is the only int after the string block, so it sits between
            // contact_phone and invoice_address in both methods.
            invoice_status = in.readInt();
            invoice_address = in.readString();
        }

        public int getAge() {
            return age;
        }

        public String getContact() {
            return contact;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public int getDisease_status() {
            return disease_status;
        }

        public int getEyesight() {
            return eyesight;
        }

        public int getHigh() {
            return high;
        }

        public String getId_card() {
            return id_card;
        }

        public String getInterests() {
            return interests;
        }

        public String getInvoice_address() {
            return invoice_address;
        }

        public int getInvoice_status() {
            return invoice_status;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the held list itself, so a caller that changes it changes this object's state.
         */
        public List<ArrayList<ScoreInfo>> getScore() {
            return score;
        }

        public int getSex() {
            return sex;
        }

        public String getSpeciality() {
            return speciality;
        }

        public int getWeight() {
            return weight;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setDisease_status(int disease_status) {
            this.disease_status = disease_status;
        }

        public void setEyesight(int eyesight) {
            this.eyesight = eyesight;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setInterests(String interests) {
            this.interests = interests;
        }

        public void setInvoice_address(String invoice_address) {
            this.invoice_address = invoice_address;
        }

        public void setInvoice_status(int invoice_status) {
            this.invoice_status = invoice_status;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the caller's list by reference, so later edits to that list show up in this bean
         * and in anything parcelled afterwards.
         */
        public void setScore(List<ArrayList<ScoreInfo>> score) {
            this.score = score;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public void setTarget_major(String target_major) {
            this.target_major = target_major;
        }

        public void setTarget_region(String target_region) {
            this.target_region = target_region;
        }

        public void setTarget_school(String target_school) {
            this.target_school = target_school;
        }

        public void setTarget_subject(String target_subject) {
            this.target_subject = target_subject;
        }

        public void setText_difficult(String text_difficult) {
            this.text_difficult = text_difficult;
        }

        public void setText_family(String text_family) {
            this.text_family = text_family;
        }

        public void setText_friend(String text_friend) {
            this.text_friend = text_friend;
        }

        public void setText_hope(String text_hope) {
            this.text_hope = text_hope;
        }

        public void setText_partner(String text_partner) {
            this.text_partner = text_partner;
        }

        public void setText_proud(String text_proud) {
            this.text_proud = text_proud;
        }

        public void setText_self(String text_self) {
            this.text_self = text_self;
        }

        public void setText_worship(String text_worship) {
            this.text_worship = text_worship;
        }

        public void setVolunteer(String volunteer) {
            this.volunteer = volunteer;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Sets the parcel order that the Parcel constructor mirrors; strings go through
         * writeString, which accepts null, and ints through writeInt.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(sex);
            dest.writeInt(age);
            dest.writeString(id_card);
            dest.writeInt(high);
            dest.writeInt(weight);
            dest.writeInt(eyesight);
            dest.writeInt(disease_status);
            // WriteList writes each element through writeValue, so every inner list and every
            // ScoreInfo must be a type writeValue supports, or parcelling throws at runtime.
            dest.writeList(score);
            dest.writeString(interests);
            dest.writeString(speciality);
            dest.writeString(target_subject);
            dest.writeString(target_region);
            dest.writeString(target_school);
            dest.writeString(target_major);
            dest.writeString(volunteer);
            dest.writeString(text_worship);
            dest.writeString(text_hope);
            dest.writeString(text_proud);
            dest.writeString(text_difficult);
            dest.writeString(text_friend);
            dest.writeString(text_family);
            dest.writeString(text_partner);
            dest.writeString(text_self);
            dest.writeString(contact);
            dest.writeString(contact_phone);
            dest.writeInt(invoice_status);
            dest.writeString(invoice_address);
        }
    }
}
