// Stand-in for Baidu map SDK's UiSettings (only held, never called).
package com.baidu.mapapi.map;

public class UiSettings {
}
