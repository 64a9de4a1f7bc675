/*
 * Realm record of one profile picture URL with its width and height. The only constructor resets
 * all three through the setters, leaving the url null and both sizes 0.
 * Profile.getPreferredPictureUrl reads y() from the first entry of a profile's list.
 */
package app.model;

import io.realm.RealmObject;
import c0.e.o1.n;
import app.model.proxy.x0;

/**
 * Profile pic urls of different sizes
 */
public class ProfilePicVersion extends RealmObject implements x0 {

    public String picUrl;
    @Override
    public String y() {
        return picUrl;
    }
    @Override
    public void m(String value) {
        picUrl = value;
    }

    public int width;
    @Override
    public int Q() {
        return width;
    }
    @Override
    public void g(int value) {
        width = value;
    }

    public int height;
    public int J() {
        return height;
    }
    public void l(int value) {
        height = value;
    }

    public ProfilePicVersion() {

        if (this instanceof n) {
            ((n)this).w();
        }

        m(null);
        g(0);
        l(0);

        if (this instanceof n) {
            ((n)this).w();
        }

        if (this instanceof n) {
            ((n)this).w();
        }

    }

}
