/*
 * Holds one reviewed car's identity (brand, model, body and modification as Item values) and its
 * specs. It offers plain accessors plus two helpers that join fields into display strings. It is
 * declared Serializable so the whole object can go through Java serialization.
 */
package ru.albenix.amru.model.review;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.albenix.amru.model.Item;

public class ReviewCar implements Serializable {
    private Item brand;
    private Item model;
    private Item body;
    private Item modification;
    /**
     * Gson reads and writes this field under the JSON key doorsnum rather than doorsNum.
     */
    @SerializedName("doorsnum")
    private int doorsNum;
    private int year;
    private String engine;
    /**
     * getTechDescription prints this value followed by the litre suffix л.
     */
    private double value;
    private double power;
    private String gear;
    private String drive;

    /**
     * Joins year, body name, volume, gear and drive with commas. For example, year 2015, body
     * Sedan, value 1.6, gear AT and drive FWD give "2015, Sedan, 1.6 л., AT, FWD", and a whole
     * volume prints with its decimal, as 2.0.
     */
    public String getTechDescription() {
        return year + ", " + body.getName() + ", " + value + " л., " + gear + ", " + drive;
    }

    public String getFullName() {
        return brand.getName() + " " + model.getName();
    }

    public Item getBrand() {
        return brand;
    }

    public void setBrand(Item brand) {
        this.brand = brand;
    }

    public Item getModel() {
        return model;
    }

    public void setModel(Item model) {
        this.model = model;
    }

    public Item getBody() {
        return body;
    }

    public void setBody(Item body) {
        this.body = body;
    }

    public Item getModification() {
        return modification;
    }

    public void setModification(Item modification) {
        this.modification = modification;
    }

    public int getDoorsNum() {
        return doorsNum;
    }

    public void setDoorsNum(int doorsNum) {
        this.doorsNum = doorsNum;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public String getDrive() {
        return drive;
    }

    public void setDrive(String drive) {
        this.drive = drive;
    }
}
