/*
 * Shows car parks either on a Baidu map or in a nearby-parks list, and one button switches between
 * the two views. Location fixes come from a started LocationService, either as broadcasts routed
 * to handleFragment or through MapLocationListener, and a fix can recentre the map and set
 * userLocation. Searches go out as intents to NetAccessService, carrying either the map's visible
 * bounds or the user's position. Their replies return as broadcasts to handleFragment, which
 * redraws markers, fills the gallery or pages the list. viewMode (1 map, 0 list) decides which
 * search a submit or a switch sends, and the last map centre is saved to preferences on destroy
 * and read back when the map starts.
 */
package cn.com.pelrara.mobileparkbusiness.park;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelrara.mobileparkbusiness.BaseFragment;
import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.Park;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.confusion.CancelClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.HttpResult;
import cn.com.pelrara.mobileparkbusiness.confusion.IntParser;
import cn.com.pelrara.mobileparkbusiness.confusion.MapClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MapLoadedListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MapStatusChangeListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MapStatusListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MapTouchListener;
import cn.com.pelrara.mobileparkbusiness.confusion.MarkerClickListener;
import cn.com.pelrara.mobileparkbusiness.confusion.PreferenceStore;
import cn.com.pelrara.mobileparkbusiness.confusion.PushMessageHandler;
import cn.com.pelrara.mobileparkbusiness.confusion.ServerConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.UserConfig;
import cn.com.pelrara.mobileparkbusiness.confusion.ViewSwitchHandler;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;
import cn.com.pelrara.mobileparkbusiness.receiver.LocationService;
import cn.com.pelrara.util.view.XListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.taptwo.android.widget.ViewFlow;

/**
 * Owns the map view, the list, the search panel and the gallery. All network and location work is
 * started through services and answered by broadcasts to handleFragment, so the fields below are
 * the shared state those replies update.
 */
public class BaiduMapFragment extends BaseFragment implements View.OnClickListener
{
	
	/**
	 * Argument keys read in initMapState. The KEY_X value becomes the latitude and the KEY_Y value
	 * the longitude of the starting centre, and KEY_ZOOM_LEVEL overrides the default zoom of 12.
	 */
	public static final String KEY_X = "x";
	public static final String KEY_Y = "y";
	public static final String KEY_ZOOM_LEVEL = "zoomlevel";
	
	/**
	 * Request code checked in onActivityResult; it is the only code that method acts on.
	 */
	private static final int REQUEST_SELECT_PARK = 2;
	/**
	 * Compared against baiduMap.getMapType() in setMapMode to tell the satellite map from the
	 * normal one.
	 */
	public static final int SATELLITE_MAP_TYPE = 2;
	private static final String TAG = BaiduMapFragment.class.getSimpleName();
	
	/**
	 * Rows asked for per page by every search, and also the size below which a near-park reply
	 * switches paging off. It is public and not final, so changing it changes both the request
	 * size and that threshold.
	 */
	public static int PAGE_SIZE = 15;
	
	/**
	 * These static accessors let code holding a fragment reference reach private fields; the
	 * listener objects built in this class with this (ViewSwitchHandler, MarkerClickListener and
	 * others) are given such a reference.
	 */
	public static BaiduMap getBaiduMap(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.baiduMap;
	}
	
	/**
	 * Only stores the value; the map is not re-zoomed by this call.
	 */
	public static void setZoomLevel(BaiduMapFragment baiduMapFragment, float zoomLevel)
	{
		baiduMapFragment.zoomLevel = zoomLevel;
	}
	
	public static ArrayList getMarkers(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.markers;
	}
	
	public static List<Park> getSearchResults(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.searchResults;
	}
	
	public static LinearLayout getGalleryLayout(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.galleryLayout;
	}
	
	public static EditText getKeywordEdit(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.keywordEdit;
	}
	
	public static TextView getSearchText(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.searchText;
	}
	
	public static String getKeyword(BaiduMapFragment baiduMapFragment)
	{
		return baiduMapFragment.keyword;
	}
	
	public static void setKeyword(BaiduMapFragment baiduMapFragment, String keyword)
	{
		baiduMapFragment.keyword = keyword;
	}
	
	Activity activity;
	private View rootView;
	private Bundle arguments;
	
	private LayoutInflater inflater;
	BitmapDescriptor locationIcon;
	MyLocationConfiguration.LocationMode locationMode;
	private MapView mapView = null;
	private BaiduMap baiduMap = null;
	/**
	 * Receives fixes from the location SDK directly and shares locateRequested and autoLocate with
	 * the broadcast path in handleFragment.
	 */
	public MapLocationListener locationListener = new MapLocationListener();
	private float zoomLevel = 12F;
	private MyLocationData locationData = new MyLocationData.Builder().build();
	ImageButton locationButton = null;
	/**
	 * Set by requestLocClick and cleared by the next fix that recentres the map.
	 */
	boolean locateRequested = false;
	/**
	 * Starts true so the first fix of either kind recentres the map; both fix paths clear it,
	 * after which only requestLocClick recentres.
	 */
	boolean autoLocate = true;
	/**
	 * Rebuilt by buildMarkers from each park-search reply; each entry pairs a park with its icon
	 * from markerIcons.
	 */
	private ArrayList<ParkMarker<Park>> markers = new ArrayList<ParkMarker<Park>>();
	/**
	 * Backs resultAdapter in the gallery. A fresh search reply clears it, and parks are added to
	 * it only in map mode.
	 */
	private List<Park> searchResults = new ArrayList<Park>();
	/**
	 * Backs nearParkAdapter in the list; its size is the offset for the next page.
	 */
	private List<Park> nearParks = new ArrayList<Park>();
	/**
	 * Null until a fix arrives while locateRequested or autoLocate is set; requestNearParks does
	 * nothing while it is null.
	 */
	private LatLng userLocation;
	private ParkResultAdapter resultAdapter;
	private NearParkAdapter nearParkAdapter;
	
	// 标记被选中覆盖物
	private ParkMarker<Park> selectedMarker = null;
	private LatLng mapCenter = null;
	private LatLng pendingCenter = null;
	
	private ProgressDialog progressDialog = null;
	private LinearLayout galleryLayout;
	private ViewFlow viewFlow;
	
	private int keywordMode = 1;// 关键字查询地图查询模式
	private int viewMode = 1;// 视图模式，0.列表模式，1.地图模式
	/**
	 * Both zoom bounds are read from the map once it exists, in initMapState.
	 */
	private float maxZoomLevel = 1F;
	private float minZoomLevel = 1F;
	
	private ImageView mapSwitchButton;
	private LinearLayout listModeLayout;
	private FrameLayout mapModeLayout;
	private LinearLayout searchLayout,mapTitleLayout;
	private TextView searchText;
	private ImageView submitButton;
	private ImageView clearKeywordButton;
	private EditText keywordEdit;
	private ImageView searchBackButton;
	private ImageView searchButton,clearButton;
	private String keyword = "";
	private XListView listView;
	private LinearLayout mapContainer;
	private double lastLatitude=0;
	private double lastLongitude=0;
	private ImageView placeholderImage;
	/**
	 * Filled in initViews as red, yellow, green, white, and buildMarkers relies on exactly that
	 * order of indexes 0 to 3.
	 */
	private Drawable[] markerIcons;
	private int[] markerColors;
	
	public BaiduMapFragment()
	{
		// The title is set at construction, before any view exists.
		setTitle("停车场查询");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The order of these calls matters. inflateView creates baiduMap, which initMapState and
		// initLocation both use, and initViews builds the adapters, list view and progress dialog
		// that handleFragment later touches.
		arguments = getArguments();
		activity = getActivity();
		rootView = inflateView(inflater, container);
		
		if (rootView != null)
		{
			initMapState();
			initViews();
			initLocation();
		}
		
		return rootView;
	}
	
	private void initViews()
    {
		// Finds the list and map layouts, the search panel and the gallery, wires their clicks to
		// onClick, builds one adapter over nearParks and one over searchResults, and creates the
		// progress dialog.
		listModeLayout = (LinearLayout) rootView.findViewById(R.id.lly_park_listMode);
		mapModeLayout  = (FrameLayout) rootView.findViewById(R.id.fly_park_mapMode);
		mapSwitchButton = (ImageView) rootView.findViewById(R.id.img_map_switch);
		mapSwitchButton.setOnClickListener(this);
		nearParkAdapter = new NearParkAdapter(activity, nearParks);
		resultAdapter = new ParkResultAdapter(activity, searchResults);
		listView = (XListView) rootView.findViewById(R.id.xlist);
		// Load-more starts off; handleFragment turns it on once a near-park page comes back full.
		listView.setPullLoadEnable(false);
		listView.setAdapter(nearParkAdapter);
		listView.setXListViewListener(new SearchRefreshListener());
		listView.setRefreshTime("从未");
		listView.setXListViewListener(new NearParkRefreshListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Expects the clicked row view's tag to hold its Park, which is passed whole to
                // the detail screen as the "park" extra.
                Park park = (Park) view.getTag();
                Intent i = new Intent(activity, ParkDetailInforActivity.class);
                i.putExtra("park", park);
                startActivity(i);
            }
        });
		
		galleryLayout = (LinearLayout) rootView.findViewById(R.id.lly_gallery);
		viewFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);
		viewFlow.setAdapter(resultAdapter);
		viewFlow.setmSideBuffer(3);
		viewFlow.setOnViewSwitchListener(new ViewSwitchHandler(this));
		searchText = (TextView) rootView.findViewById(R.id.map_serch_edit);
		searchButton = (ImageView) rootView.findViewById(R.id.map_serch_button);
		clearButton = (ImageView) rootView.findViewById(R.id.map_serch_miacro);
		searchText.setOnClickListener(this);
		searchLayout = (LinearLayout) rootView.findViewById(R.id.lly_park_search);
		mapTitleLayout = (LinearLayout) rootView.findViewById(R.id.lly_map_park_title);
		submitButton = (ImageView) rootView.findViewById(R.id.bSubmit);
		clearKeywordButton = (ImageView) rootView.findViewById(R.id.clear_search_keyword);
		keywordEdit = (EditText) rootView.findViewById(R.id.search_keyWord);
		searchBackButton = (ImageView) rootView.findViewById(R.id.new_park_search_back);
		submitButton.setOnClickListener(this);
		clearKeywordButton.setOnClickListener(this);
		searchBackButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		rootView.findViewById(R.id.mapmode).setOnClickListener(this);
		rootView.findViewById(R.id.showtraffic).setOnClickListener(this);
		
		// The order of these icons must match the indexes chosen in buildMarkers.
		markerIcons = new Drawable[]{
				getResources().getDrawable(R.drawable.icon_red),
				getResources().getDrawable(R.drawable.icon_yellow),
				getResources().getDrawable(R.drawable.icon_green),
				getResources().getDrawable(R.drawable.icon_white)
		};
		markerColors = new int[]{
				Color.RED,Color.YELLOW,Color.GREEN,Color.GRAY
		};
		
		initProgressDialog();
		inflater = LayoutInflater.from(activity);
    }
	
	/**
	 * Sends a GET to searchNearParks through NetAccessService, and the reply comes back as a
	 * broadcast handled in handleFragment. The user's longitude goes as userX and the latitude as
	 * userY, both as text.
	 */
	private void requestNearParks(int offset, int rows,String searchText)
	{
		// userLocation is only set once a location broadcast or callback arrives; before the first
		// fix nothing is sent, and the first fix loads the first page.
		if (userLocation == null)
			return;
		Intent requestIntent = new Intent(activity,NetAccessService.class);
		requestIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		requestIntent.putExtra("method", "get");
		requestIntent.putExtra("url", ServerConfig.getBaseUrl()+"/public/searchNearParks");
		// A later page comes back as a "more" reply, which appends to the list instead of replacing it.
		requestIntent.putExtra("broadcastCode", offset > 0 ? "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_NEAR_PARKS" : "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS");
		requestIntent.putExtra("searchText", searchText);
		requestIntent.putExtra("userX", Double.toString(userLocation.longitude));
		requestIntent.putExtra("userY", Double.toString(userLocation.latitude));
		requestIntent.putExtra("offset",Integer.toString(offset));
		
		// A rows value of 0 or less falls back to PAGE_SIZE, sent as text, while a positive count
		// is sent as an Integer. SearchRefreshListener.onRefresh passes 0 to get the default page
		// size.
		requestIntent.putExtra("rows",rows<=0? (Serializable) Integer.toString(PAGE_SIZE): (Serializable) Integer.valueOf(rows));
		// The user id is attached only for a logged-in user.
		if (UserConfig.isLogin())
		{
			requestIntent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
		}
		activity.startService(requestIntent);
	}
	
	private void initProgressDialog()
	{
		// The dialog is created only once. Search replies hide it rather than dismiss it, so
		// submit can show it again; the cancel button hands the fragment to CancelClickListener.
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setTitle("正在搜索...");
			progressDialog.setMessage("系统正在处理您的请求");
			progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.button_negative), new CancelClickListener(this));
		}
	}
	
	// 启动定位
	public void startLocate()
	{
		// Starts LocationService only when MainActivity's getCurFragment returns 0. The cast
		// assumes the host activity is a MainActivity.
		if ((activity != null) && ((MainActivity) activity).getCurFragment() == 0)
		{
			Intent serviceIntent = new Intent(activity.getApplicationContext(),LocationService.class);
			serviceIntent.putExtra("scanSpan", 5000);
			activity.startService(serviceIntent);
		}
	}
	
	private View inflateView(LayoutInflater inflater, ViewGroup container)
	{
		// The MapView is built in code with zoom and scale controls off and fills the bmapView
		// container. The touch, click and marker listeners each receive the fragment so they can
		// act on it.
		rootView = inflater.inflate(R.layout.park_map2, container, false);
		mapContainer = (LinearLayout)rootView.findViewById(R.id.bmapView);
		mapView = new MapView(activity,new BaiduMapOptions()
				.zoomControlsEnabled(false)
				.scaleControlEnabled(false));
		mapContainer.addView(mapView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		baiduMap = mapView.getMap();
		baiduMap.setOnMapTouchListener(new MapTouchListener(this));
		baiduMap.setOnMapClickListener(new MapClickListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		
		return rootView;
	}
	
	private void initMapState()
	{
		mapView.setClickable(true);
		// A missing KEY_ZOOM_LEVEL keeps the current zoomLevel, which defaults to 12.
		zoomLevel = arguments.getFloat(KEY_ZOOM_LEVEL, zoomLevel);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoomLevel);
		baiduMap.animateMapStatus(mapStatusUpdate);
		
		LatLng center;
		// Both values must be positive. A missing key reads as 0 and fails this test. For example,
		// x=39.9 and y=116.4 give LatLng(39.9, 116.4), so the x value is taken as latitude.
		if (arguments.getDouble(KEY_Y) > 0 && arguments.getDouble(KEY_X) > 0)
		{
			center = new LatLng(arguments.getDouble(KEY_X), arguments.getDouble(KEY_Y));
		}
		else
		{
			// The cache holds the text written in onDestroy. A missing or unparsable value becomes
			// -1, which fails the positive check, and the code then falls through to the fixed
			// centre below.
			double latitude = IntParser.parseDouble(PreferenceStore.getString(
					"SP_CACHE", "MAP_CENTER_LAT", null), -1);
			double longitude = IntParser.parseDouble(PreferenceStore.getString(
					"SP_CACHE", "MAP_CENTER_LON", null), -1);
			if (latitude > 0 && longitude > 0)
			{
				center = new LatLng(latitude, longitude);
			}
			else
			{
				// Fixed starting centre, used when neither the arguments nor the cache give
				// positive coordinates.
				center = new LatLng(39.945, 116.404);
			}
		}
		
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
		minZoomLevel = baiduMap.getMinZoomLevel();
		maxZoomLevel = baiduMap.getMaxZoomLevel();
		// The load and status-change callbacks receive the fragment. bindMapStatusListener can
		// later replace this status listener with a MapStatusListener.
		baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
		baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
	}
	
	public void focusPark(Park park)
	{
		// Moves the gallery to the first searchResults entry that Park.equals matches. A null
		// park, or a park with no match, leaves the gallery where it is.
		if (park != null)
		{
			for (int i = 0; i < searchResults.size(); i++)
			{
				if (park.equals(searchResults.get(i)))
				{
					viewFlow.setSelection(i);
					viewFlow.invalidate();
					break;
				}
			}
		}
	}
	   
	private void initLocation()
	{
		locationButton = (ImageButton)rootView.findViewById(R.id.loc);
		locationButton.setVisibility(View.VISIBLE);
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		locationButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Each press applies the mode held in locationMode, then stores the next mode and
				// shows its icon, in the cycle NORMAL, FOLLOWING, COMPASS, NORMAL. Only the press
				// made in NORMAL also asks for a fresh fix through requestLocClick. locationIcon
				// stays null until MapLocationListener first sets it.
				switch (locationMode) {
				case NORMAL:
					requestLocClick();
					baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
							MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
					locationButton.setImageResource(R.drawable.main_icon_follow);
					locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;
					break;
				case FOLLOWING:
					baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
							MyLocationConfiguration.LocationMode.FOLLOWING, true, locationIcon));
					locationButton.setImageResource(R.drawable.main_icon_compass);
					locationMode = MyLocationConfiguration.LocationMode.COMPASS;
					break;
				case COMPASS:
					baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
							MyLocationConfiguration.LocationMode.COMPASS, true, locationIcon));
					locationButton.setImageResource(R.drawable.main_icon_location);
					locationMode=MyLocationConfiguration.LocationMode.NORMAL;
					break;
				default:
					break;
				}
			}
		});
		// Same service start as startLocate, with the same check on the current fragment.
		if ((activity != null) && ((MainActivity) activity).getCurFragment() == 0)
		{
			Intent serviceIntent = new Intent(activity.getApplicationContext(),LocationService.class);
			serviceIntent.putExtra("scanSpan", 5000);
			activity.startService(serviceIntent);
		}
		
		// Adds a cursor overlay at the coordinates of an empty MyLocationData, then applies the
		// starting NORMAL mode to the map's location layer.
		locationData = new MyLocationData.Builder().build();
		LatLng target = new LatLng(locationData.latitude, locationData.longitude);
		MarkerOptions options = new MarkerOptions().position(target).icon(BitmapDescriptorFactory.fromResource(
				R.drawable.cursor));
		baiduMap.addOverlay(options);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, locationIcon));
	}
	
	@Override
	public void onPause()
	{
		mapView.onPause();
		
		// Pausing sends scanSpan 1 with isRequestLocation false, and onResume sends scanSpan 5000
		// again. Both happen only when getCurFragment returns 0.
		if ((activity != null) && ((MainActivity) activity).getCurFragment() == 0)
		{
			Intent serviceIntent = new Intent(activity, LocationService.class);
			serviceIntent.putExtra("scanSpan", 1);
			serviceIntent.putExtra("isRequestLocation", false);
			activity.startService(serviceIntent);
		}
		
		super.onPause();
		// This analytics page end pairs with the page start in onResume.
		MobclickAgent.onPageEnd(TAG);
	}
	
	@Override
	public void onResume()
	{
		mapView.onResume();
		
		if ((activity != null) && ((MainActivity) activity).getCurFragment() == 0)
		{
			Intent serviceIntent = new Intent(activity, LocationService.class);
			serviceIntent.putExtra("scanSpan", 5000);
			activity.startService(serviceIntent);
		}
		
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onDestroy()
	{
		if (mapView != null)
		{
			// Saves the centre of the visible bounds as text under SP_CACHE before the map view is
			// destroyed, so the next initMapState can restore it.
			LatLng center = baiduMap.getMapStatus().bound.getCenter();
			PreferenceStore.putString("SP_CACHE", "MAP_CENTER_LAT", Double.toString(center.latitude));
			PreferenceStore.putString("SP_CACHE", "MAP_CENTER_LON", Double.toString(center.longitude));
			mapView.destroyDrawingCache();
			mapView.onDestroy();
		}
		
		// Stops the location service with no current-fragment check, unlike onPause and onResume.
		activity.stopService(new Intent(activity, LocationService.class));
		progressDialog.dismiss();
		super.onDestroy();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Adds nothing to the bundle; the map centre is kept through preferences in onDestroy
		// instead.
		super.onSaveInstanceState(outState);
	}
	
	public void setMapMode(View source)
	{
		// Flips between the satellite and normal map types and sets the clicked button's image to
		// the new state. The source view must be an ImageView.
		if (baiduMap.getMapType() == SATELLITE_MAP_TYPE)
		{
			((ImageView) source).setImageResource(R.drawable.main_icon_satellite_off);
			baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		}
		else
		{
			((ImageView) source).setImageResource(R.drawable.main_icon_satellite_on);
			baiduMap.setMapType(SATELLITE_MAP_TYPE);
		}
	}
	
	public void setTraffic(View source)
	{
		// Toggles the traffic layer and shows its new state on the clicked ImageView.
		if (baiduMap.isTrafficEnabled())
		{
			((ImageView) source).setImageResource(R.drawable.main_icon_traffic_off);
			baiduMap.setTrafficEnabled(false);
		}
		else
		{
			((ImageView) source).setImageResource(R.drawable.main_icon_traffic_on);
			baiduMap.setTrafficEnabled(true);
		}
	}
	
	public void requestLocClick()
	{
		// Flags that the next fix should recentre the map and update userLocation, then starts
		// LocationService with no scanSpan extra.
		locateRequested = true;
		activity.startService(new Intent(activity, LocationService.class));
		Toast.makeText(activity, "正在定位……", Toast.LENGTH_SHORT).show();
	}
	
	public void searchParks()
	{
		// Searches for parks inside the visible map, rebuilding the box as the centre plus or
		// minus half its width and height. For example, southwest (116.3, 39.8) and northeast
		// (116.5, 40.0) give width and height 0.2 and centre (116.4, 39.9), so minX 116.3, maxX
		// 116.5, minY 39.8 and maxY 40.0. Longitude is X and latitude is Y.
		LatLng mapCenter = baiduMap.getMapStatus().bound.getCenter();
		LatLng mapSouthwest = baiduMap.getMapStatus().bound.southwest;
		LatLng mapNortheast = baiduMap.getMapStatus().bound.northeast;
		double width = mapNortheast.longitude - mapSouthwest.longitude;
		double height = mapNortheast.latitude -mapSouthwest.latitude;
		Intent requestIntent = new Intent(activity, NetAccessService.class);
		requestIntent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		requestIntent.putExtra("method", "get");
		requestIntent.putExtra("url", ServerConfig.getBaseUrl()+"/public/searchParks");
		// This reply code makes handleFragment clear searchResults before adding the new parks.
		requestIntent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS");
		requestIntent.putExtra("minX", Double.toString(mapCenter.longitude - width / 2));
		requestIntent.putExtra("minY", Double.toString(mapCenter.latitude - height / 2));
		requestIntent.putExtra("maxX", Double.toString(mapCenter.longitude + width / 2));
		requestIntent.putExtra("maxY", Double.toString(mapCenter.latitude + height / 2));
		requestIntent.putExtra("offset",0);
		requestIntent.putExtra("rows",Integer.toString(PAGE_SIZE));
		requestIntent.putExtra("searchText", "");
		if (UserConfig.isLogin())
		{
			requestIntent.putExtra("userID", Integer.toString(UserConfig.getUserId()));
		}
		activity.startService(requestIntent);
	}
	
	public void initParkOverlay()
	{
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        Log.i(TAG, "[onActivityResult]" + requestCode + ":" + resultCode);
        // Only a RESULT_OK reply to REQUEST_SELECT_PARK that carries a "park" extra is used; that
        // park replaces the one held by selectedMarker.
        if (resultCode != Activity.RESULT_OK) { return;}
        switch (requestCode)
        {
	        case REQUEST_SELECT_PARK:
	        	if (data.hasExtra("park"))
	        	{
	        		Park selectedPark = (Park)data.getSerializableExtra("park");
	        		selectedMarker.setPark(selectedPark);
	        	}
	        	break;
        }
	}

	private void buildMarkers(List<Park> parks)
	{
		// Markers are rebuilt from scratch, so a "more" reply replaces them rather than extending
		// them. Icons follow the free space count: above 30 is green, 11 to 30 yellow, 1 to 10
		// red, and 0 or less white. For example, 25 spaces gives index 1, yellow. A park's Y
		// coordinate is the latitude and its X the longitude.
		markers.clear();
		if(parks==null || parks.isEmpty())
			return;
		ParkMarker<Park> marker;
		LatLng position;
		for(Park park:parks)
		{
			position = new LatLng(park.getCoordinateY(),park.getCoordinateX());
			marker = new ParkMarker<>(position,park);
			if(park.getSpaceCount() > 30)
			{
				marker.setIcon(markerIcons[2]);
			}
			else if(park.getSpaceCount() > 10)
			{
				marker.setIcon(markerIcons[1]);
			}
			else if(park.getSpaceCount() > 0)
			{
				marker.setIcon(markerIcons[0]);
			}
			else
			{
				marker.setIcon(markerIcons[3]);
			}
			markers.add(marker);
		}
	}
	
	public void onClick(View view)
	{
		switch (view.getId()){
			case R.id.bSubmit:
				// The keyword is taken from the edit box. An empty keyword restores the
				// placeholder text. Map mode sends a bounds search with the keyword through
				// submit, list mode asks for the first near-park page, and the search panel closes
				// in both cases.
				keyword = keywordEdit.getText().toString();
				if(keyword.equals(""))
				{
					searchText.setText("搜索停车场");
				}
				else
				{
					searchText.setText(keyword);
				}
				if(viewMode==1)
				{
					submit(view);
				}
				else
				{
					requestNearParks(0, PAGE_SIZE,keyword);
				}
				goBack();
				break;
			case R.id.bmapView:
				// A click on the map container hides the gallery if it is showing.
				if (galleryLayout.getVisibility() == View.VISIBLE)
					galleryLayout.setVisibility(View.GONE);
				break;
			case R.id.mapmode:
				setMapMode(view);
				break;
			case R.id.showtraffic:
				setTraffic(view);
				break;
			case R.id.map_serch_edit:
				keywordEdit.selectAll();
				searchLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.map_serch_miacro:
				Toast.makeText(activity, "clear", Toast.LENGTH_SHORT).show();
				// Clears only the displayed search text; the keyword itself is kept. keywordMode
				// starts at 1.
				if (keywordMode == 1)
				{
					searchText.setText("");
				}
				break;
			case R.id.img_map_switch:
				// The switch happens first, so viewMode already holds the new mode. Switching to
				// the map searches the visible area, and switching to the list loads the first
				// near-park page.
				switchMode();
				if(viewMode==1){
					searchParks();
				}else if(viewMode == 0){
					requestNearParks(0, PAGE_SIZE,keyword);
				}
				break;
			case R.id.new_park_search_back:
				goBack();
				break;
			case R.id.clear_search_keyword:
				// Clears both the edit box and keyword, so the next search sends an empty keyword.
				keywordEdit.setText("");
				keyword = "";
				break;
			default:
				break;
		}
	}
	
	
	public void switchMode()
	{
		// Mode 0 shows the list and mode 1 the map; any other value changes nothing.
		if (viewMode ==0)
		{
			mapSwitchButton.setImageResource(R.drawable.near_park);
			// The hidden layout keeps its space.
			listModeLayout.setVisibility(View.INVISIBLE);
			mapModeLayout.setVisibility(View.VISIBLE);
			viewMode = 1;
		}
		else if (viewMode ==1)
		{
			mapSwitchButton.setImageResource(R.drawable.map_park);
			listModeLayout.setVisibility(View.VISIBLE);
			mapModeLayout.setVisibility(View.INVISIBLE);
			viewMode = 0;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleFragment(Intent intent)
	{

		// Entry point for the broadcasts this fragment reacts to, chosen by the intent's action. A
		// non-null intent must also carry an action.
		if (intent != null)
		{
			if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.loc.BROADCAST_LOCATION"))
			{
				// A missing latitude or longitude extra reads as -1.
				locationData = new MyLocationData.Builder()
				// 此处设置开发者获取到的方向信息，顺时针0-360
						.latitude(intent.getDoubleExtra("latitude", -1))
						.longitude(intent.getDoubleExtra("longitude", -1))
						.accuracy(intent.getFloatExtra("accuracy", 0))
						.direction(intent.getFloatExtra("direction", 0)).build();
				baiduMap.setMyLocationData(locationData);
				// Both fix paths clear autoLocate, but MapLocationListener does not request parks.
				// So the automatic first-page load below runs only if this broadcast is the first
				// fix to arrive while autoLocate is still set.
				if (locateRequested || autoLocate)
				{
					Log.i("LocationOverlay", "receive location, animate to it");
					userLocation = new LatLng(locationData.latitude, locationData.longitude);
					nearParkAdapter.setLongitude(locationData.longitude);
					nearParkAdapter.setLatitude(locationData.latitude);
					locateRequested = false;
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(userLocation));
				}
				if(autoLocate)
					requestNearParks(0, PAGE_SIZE, keyword);
				autoLocate = false;
			}
			else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_FAVORITE_PARK"))
			{
				// Reply to a favourite update; the dialog is hidden before the result is checked.
				progressDialog.hide();
				
				HttpResult result = (HttpResult) intent.getSerializableExtra("result");
				
				if (result != null && result.isSuccess() && selectedMarker != null)
				{
					Park park = selectedMarker.getPark();
					// The reply applies only if its parkID, compared as text, equals the selected
					// park's id; for example, 42 and 42 compare as "42" and "42". If isFav is 1 a
					// cancel-success broadcast goes out; otherwise a welcome message of type 6 is
					// posted through PushMessageHandler.
					if (result.getData().get("parkID").toString().equals(Integer.toString(park.getParkID())))
					{
						if (park.getIsFav() == 1)
						{
							Intent broadcast = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_CANCEL_FAVORITE_PARK_SUCCESS");
							activity.sendBroadcast(broadcast);
						}
						else
						{
							ParkInfoBO parkMessage = new ParkInfoBO();
							parkMessage.setParkID(park.getParkID());
							parkMessage.setParkName(park.getParkName());
							parkMessage.setType(6);
							parkMessage.setMsgTime(new Date());
							parkMessage.setMsgTitle(park.getParkName());
							parkMessage.setMsg("尊敬的用户您好，欢迎关注【" + park.getParkName() + "】停车场");
							PushMessageHandler.notifyFavoritePark(parkMessage);
						}
					}
				}
			}
			else if (intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS")||intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_PARKS"))
			{
				progressDialog.hide();
				
				HttpResult result = (HttpResult) intent.getSerializableExtra("result");
				
				if (result != null && result.isSuccess())
				{
					List<Park> list = (List<Park>) result.getData().get("list");
					// Only a fresh search clears searchResults; a "more" reply keeps them.
					if(intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS"))
					{
						searchResults.clear();
					}
					if (list != null)
					{
						// Markers are rebuilt in either mode. Overlays and gallery entries are
						// added only in map mode, so in list mode a fresh reply leaves
						// searchResults empty.
						buildMarkers(list);
						if(viewMode ==1)
						{
							// 在地图上添加mark
							if(baiduMap!=null){
								// Clears every overlay, then adds one per park. Each marker's
								// "index" extra is its position in this reply's list, so the third
								// park gets 2.
								baiduMap.clear();
								Marker marker;
								for (int i = 0; i < list.size(); i++)
								{
									LatLng point = new LatLng(list.get(i).getCoordinateY(), list.get(i).getCoordinateX());
									MarkerOptions options = null;
									
									// Same space thresholds and colours as buildMarkers, but drawn
									// from resources rather than from markerIcons.
									if (list.get(i).getSpaceCount() > 30)
									{
										options = new MarkerOptions().
												position(point).
												icon(BitmapDescriptorFactory.
														fromResource(R.drawable.icon_green));
									}	
									else if (list.get(i).getSpaceCount() > 10)
									{
										options = new MarkerOptions().
												position(point).
												icon(BitmapDescriptorFactory.
														fromResource(R.drawable.icon_yellow));
									}
									else if (list.get(i).getSpaceCount() > 0)
									{
										options = new MarkerOptions().
												position(point).
												icon(BitmapDescriptorFactory.
														fromResource(R.drawable.icon_red));
									}
									else 
									{
										options = new MarkerOptions().
												position(point).
												icon(BitmapDescriptorFactory.
														fromResource(R.drawable.icon_white));
									}
									marker = (Marker) baiduMap.addOverlay(options);
									Bundle bundle =new Bundle();
									bundle.putInt("index", i);
									marker.setExtraInfo(bundle);
								}
								
							}
							searchResults.addAll(list);
							resultAdapter.notifyDataSetChanged();
						}
					}
				}
			}
			else if(intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS") || intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_NEAR_PARKS"))
			{
				progressDialog.hide();
				HttpResult result = (HttpResult) intent.getSerializableExtra("result");
				if (result != null && result.isSuccess())
				{
					List<Park> list = (List<Park>) result.getData().get("list");
					// A fresh near-park reply clears the list and stamps the refresh time; a
					// "more" reply does neither.
					if(intent.getAction().equals("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS")){
						Log.i(TAG, "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS");
						nearParks.clear();
						Date date = new Date();
						listView.setRefreshTime(date);
					}
					// An empty page adds nothing, so a load-more reply keeps the earlier pages.
					if(list.size()>0){
						nearParks.addAll(list);
					}
					nearParkAdapter.notifyDataSetChanged();
					// A page of fewer items than PAGE_SIZE means no further page, so pull-to-load is
					// turned off.
					if(list.size()<PAGE_SIZE){
						listView.setPullLoadEnable(false);
					}else{
						listView.setPullLoadEnable(true);
					}
					listView.stopLoadMore();
					listView.stopRefresh();
				}
				else
				{
					// A missing or failed result empties the list.
					nearParks.clear();
					nearParkAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	

	
	public void goBack()
	{
		searchLayout.setVisibility(View.GONE);
	}

	/**
	 * onRefresh passes rows 0, which becomes a PAGE_SIZE page from offset 0. onLoadMore asks again
	 * from offset 0 for as many rows as are shown, so the fresh reply replaces the list. For
	 * example, 30 shown asks for 30 rows, while none shown falls back to 15.
	 */
	class SearchRefreshListener implements XListView.XListViewListener{

		@Override
		public void onRefresh() {
			requestNearParks(0, 0, keyword);
		}

		@Override
		public void onLoadMore() {
			requestNearParks(0, nearParks.size(), keyword);
		}
		
	}
	
	/**
	 * Pages through nearParks by offset. With 15 parks shown, onLoadMore asks for offset 15 and
	 * rows 15, and the "more" reply is appended; onRefresh reloads the first page.
	 */
	class NearParkRefreshListener implements XListView.XListViewListener{

		@Override
		public void onRefresh() {
			requestNearParks(0, PAGE_SIZE, keyword);
		}

		@Override
		public void onLoadMore() {
			requestNearParks(nearParks.size(), PAGE_SIZE, keyword);
		}
		
	}
	
	/**
	 * Pairs a map position and an icon with an item of type T. setPark lets onActivityResult swap
	 * the park after a selection.
	 */
	public class ParkMarker<T>
	{
		private LatLng position;
		private Drawable icon;
		private T park;
		
		public ParkMarker(LatLng position){
			this.position = position;
		}
		
		public ParkMarker(LatLng position,T park)
		{
			this.position = position;
			this.park = park;
		}
		
		public T getPark()
		{
			return park;
		}
		
		public void setPark(T park)
		{
			this.park = park;
		}
		
		public Drawable getIcon()
		{
			return icon;
		}
		
		public void setIcon(Drawable icon)
		{
			this.icon = icon;
		}
	}
	
	public class MapLocationListener implements BDLocationListener
	{

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Returns before touching any state if the fix is null or the map view is gone, so the
			// flags stay as they are.
			if(location == null || mapView == null)
				return;
				// The direction is fixed at 100 on this path. The cursor icon is then assigned and
				// the current mode reapplied, which is where locationIcon first becomes non-null.
				MyLocationData data = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(data);
				locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.cursor);
				baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
						locationMode, true, locationIcon));
				
				if (locateRequested || autoLocate)
				{
					userLocation = new LatLng(data.latitude, data.longitude);
					nearParkAdapter.setLongitude(data.longitude);
					nearParkAdapter.setLatitude(data.latitude);
					locateRequested = false;
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(userLocation));
				}
				// Cleared on every fix from this listener, whether or not it recentred the map.
				autoLocate = false;
		}
		
		public void onLocationCallback(BDLocation location){
		}
	}
	
	// 以下为百度地图的相关事件///////////////////////////////////////////////////////////////////////
	
	private void bindMapStatusListener()
	{
		// Replaces the MapStatusChangeListener set in initMapState with a MapStatusListener.
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
	}
	
	/**
	 * Static entry point that lets listeners in other classes update the private centre field.
	 */
	public static void onMapStatusChanged(BaiduMapFragment baiduMapFragment, MapStatus status)
	{
		baiduMapFragment.updateCenter(status);
	}
	
	// 更新地图视野中心的变量
	private void updateCenter(MapStatus mapStatus)
	{
		// Copies the new status target into the mapCenter field. searchParks and submit compute
		// their own local centre from the visible bounds instead of reading this field.
		LatLng mapCenter = mapStatus.target;
		double latitude = mapCenter.latitude;
		double longitude = mapCenter.longitude;
		this.mapCenter = new LatLng(latitude, longitude);
	}
	
	public void submit(View view)
	{
		// Works like searchParks but adds the typed keyword and shows the progress dialog, which
		// handleFragment hides when the BROADCAST_SEARCH_PARKS reply arrives. Here the user id is
		// sent as an int, not as text.
		keyword = keywordEdit.getText().toString();
		
		progressDialog.show();
		Intent intent = new Intent(activity, NetAccessService.class);
		intent.putExtra("SERVICE_TYPE", "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST");
		intent.putExtra("method", "get");
		intent.putExtra("url", ServerConfig.getBaseUrl()+"/public/searchParks");
		intent.putExtra("broadcastCode", "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS");
		intent.putExtra("searchText", keyword);
		if (UserConfig.isLogin())
		{
			intent.putExtra("userID", UserConfig.getUserId());
		}
		LatLng mapCenter = baiduMap.getMapStatus().bound.getCenter();
		LatLng mapSouthwest = baiduMap.getMapStatus().bound.southwest;
		LatLng mapNortheast = baiduMap.getMapStatus().bound.northeast;
		double width = mapNortheast.longitude - mapSouthwest.longitude;
		double height = mapNortheast.latitude -mapSouthwest.latitude;
		intent.putExtra("minX", Double.toString(mapCenter.longitude - width / 2));
		intent.putExtra("minY", Double.toString(mapCenter.latitude - height / 2));
		intent.putExtra("maxX", Double.toString(mapCenter.longitude + width / 2));
		intent.putExtra("maxY", Double.toString(mapCenter.latitude + height / 2));
		
		intent.putExtra("offset",0);
		intent.putExtra("rows",Integer.toString(PAGE_SIZE));
		
		activity.startService(intent);
	}
	
	private boolean validateKeyword()
	{
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.shake);
		boolean valid = true;
		if (keywordEdit.getText().length() == 0)
		{
			keywordEdit.startAnimation(anim);
			Toast toast = Toast.makeText(activity, "请填写搜索条件", Toast.LENGTH_LONG);
			toast.show();
			valid = false;
		}
		else
		{
			keyword = keywordEdit.getText().toString();
		}
		return valid;
	}	

}
