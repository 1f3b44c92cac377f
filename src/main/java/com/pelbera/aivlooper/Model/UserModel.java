/*
 * Plain mutable holder for four values: id, timer, faceId and smiling, each set by the constructor
 * and read or replaced through its own getter and setter. Being Serializable lets instances go
 * through Java object serialization.
 */
package com.pelbera.aivlooper.Model;

import java.io.Serializable;

public class UserModel implements Serializable {
    int id;
    int timer;

    public UserModel(int id, int timer, int faceId, float smiling) {
        this.id = id;
        this.timer = timer;
        this.smiling = smiling;
        this.faceId = faceId;
    }

    float smiling;
    int faceId;

    public int getId() {
        return id;
    }

    public int getTimer() {
        return timer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public float getSmiling() {
        return smiling;
    }

    public void setSmiling(float smiling) {
        this.smiling = smiling;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    @Override
    public String toString() {
        // For example, new UserModel(1, 5, 3, 0.8f) gives Employee [id=1, timer=5, faceId=3,
        // smiling=0.8].
        return "Employee [id=" + id + ", timer=" + timer +", faceId=" +faceId+", smiling="+smiling+"]";
    }
}
