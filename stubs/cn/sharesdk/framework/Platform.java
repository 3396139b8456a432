// Stand-in for Platform (cn.sharesdk ShareSDK), which no registry here serves: a share platform, known by its name only.
package cn.sharesdk.framework;

public class Platform {

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
