/*
 * Holds one detection record as a Room entity mapped to the Emotion table: integer columns from
 * anger through calm, integer vital-sign readings, a float fatigue value, a detection time string
 * and an sjh string. Every field is boxed, so any column may be null, and there are no setters, so
 * an instance does not change after construction.
 */
package com.valvirel.dblib.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 情绪检测记录，表 Emotion
 */
@Entity
public class Emotion {
    /**
     * With autoGenerate, a null id on insert lets SQLite assign the next row id; a non-null id is
     * written as given, and with the DAO's REPLACE strategy it overwrites any row already holding
     * that id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private Integer anger;
    private Integer fear;
    private Integer hate;
    private Integer sad;
    private Integer happy;
    private Integer surprised;
    private Integer calm;
    private Integer heartRate;
    private Integer diastolicPressure;
    private Integer breathing;
    private Integer systolicPressure;
    private Integer hrv;
    /**
     * The only floating-point column; the table schema stores it as REAL.
     */
    private Float fatigueDegree;
    /**
     * Kept as free-form text; nothing here parses or checks its format.
     */
    private String detectTime;
    private String sjh;

    /**
     * Room builds rows through this constructor because the class has no setters, matching each
     * parameter to the field of the same name, so parameter names must stay identical to the field
     * names.
     */
    public Emotion(Long id, Integer anger, Integer fear, Integer hate, Integer sad, Integer happy, Integer surprised, Integer calm, Integer heartRate, Integer diastolicPressure, Integer breathing, Integer systolicPressure, Integer hrv, Float fatigueDegree, String detectTime, String sjh) {
        this.id = id;
        this.anger = anger;
        this.fear = fear;
        this.hate = hate;
        this.sad = sad;
        this.happy = happy;
        this.surprised = surprised;
        this.calm = calm;
        this.heartRate = heartRate;
        this.diastolicPressure = diastolicPressure;
        this.breathing = breathing;
        this.systolicPressure = systolicPressure;
        this.hrv = hrv;
        this.fatigueDegree = fatigueDegree;
        this.detectTime = detectTime;
        this.sjh = sjh;
    }

    public Long getId() {
        return id;
    }

    public Integer getAnger() {
        return anger;
    }

    public Integer getFear() {
        return fear;
    }

    public Integer getHate() {
        return hate;
    }

    public Integer getSad() {
        return sad;
    }

    public Integer getHappy() {
        return happy;
    }

    public Integer getSurprised() {
        return surprised;
    }

    public Integer getCalm() {
        return calm;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public Integer getBreathing() {
        return breathing;
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public Integer getHrv() {
        return hrv;
    }

    public Float getFatigueDegree() {
        return fatigueDegree;
    }

    public String getDetectTime() {
        return detectTime;
    }

    public String getSjh() {
        return sjh;
    }
}
