// Stand-in for the RxPermission library: asks for runtime permissions through a headless fragment
// and emits once whether all of them are granted (at once when they already are, or below API 23
// where they are granted at install).
package com.devdoo.rxpermissions;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import rx.Observable;
import rx.Subscriber;

public class RxPermission {
    private static final String FRAGMENT_TAG = "com.devdoo.rxpermissions.RxPermission";

    private final FragmentManager fragmentManager;

    private RxPermission(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static RxPermission with(FragmentManager fragmentManager) {
        return new RxPermission(fragmentManager);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.permissions = permissions;
                fragment.subscriber = subscriber;
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        });
    }

    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_PERMISSIONS = 42;

        private String[] permissions;

        private Subscriber<? super Boolean> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (subscriber == null) {
                // Recreated by the system after its request was lost: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted()) {
                deliver(true);
            } else {
                requestPermissions(permissions, REQUEST_PERMISSIONS);
            }
        }

        private boolean allGranted() {
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            if (requestCode != REQUEST_PERMISSIONS) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            deliver(granted);
        }

        private void deliver(boolean granted) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(granted);
                subscriber.onCompleted();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
