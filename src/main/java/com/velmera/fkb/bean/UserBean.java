/*
 * Response wrapping one user profile: phone, wechat and nickname strings, int gender, age and
 * height, and current and target weights.
 */
package com.velmera.fkb.bean;

import java.math.BigDecimal;

/**
 * 用户资料与联系方式
 */
public class UserBean extends BaseBean {
    private MyData data;

    public MyData getData() {
        return data;
    }

    public static class MyData {
        private String phone;
        private String wechat;
        private int gender;
        private String nickName;
        private int age;
        private int height;
        /**
         * BigDecimal keeps decimal weights exact; a missing weight stays null, while the int
         * fields default to 0.
         */
        private BigDecimal weight;
        private BigDecimal targetWeight;

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public int getGender() {
            return gender;
        }

        public String getNickName() {
            return nickName;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public BigDecimal getTargetWeight() {
            return targetWeight;
        }
    }
}
