// Map controller injected into the map WebView (MapWebView.injectControllerScript).
// The native side calls controller.<method>(...) (see ru/brisarex/geo/mapssdk/map/webview/js) and reads
// results such as {lat, lng} and {x, y}; map events go back through MapsMessageHandler.postMessage as
// JSON (JsonEvent: type, coords {lat, lng}, uiCoords [x, y], zoom, bearing, markerId, center, bounds).
// It works over the page-level `map` made by createMap (a GL map with the usual camera/source/layer API).
var controller = (function () {
  function getMap() { return (typeof map !== 'undefined') ? map : null; }
  function post(event) {
    try {
      if (typeof MapsMessageHandler !== 'undefined') { MapsMessageHandler.postMessage(JSON.stringify(event)); }
    } catch (e) { log('post failed: ' + e); }
  }
  function log(msg) {
    try { if (typeof LoggerHandler !== 'undefined' && LoggerHandler.postMessage) { LoggerHandler.postMessage(String(msg)); } } catch (e) {}
  }
  function call(name, fn) {
    try { return fn(); } catch (e) { log(name + ': ' + e); return null; }
  }
  function lngLat(p) { return p ? { lat: p.lat, lng: p.lng } : { lat: 0, lng: 0 }; }
  function cameraEvent(type, e) {
    var m = getMap();
    var c = m ? m.getCenter() : null;
    var b = m && m.getBounds ? m.getBounds() : null;
    return {
      type: type,
      userInitiated: !!(e && e.originalEvent),
      zoom: m ? m.getZoom() : 0,
      bearing: m && m.getBearing ? m.getBearing() : 0,
      center: lngLat(c),
      coords: lngLat(c),
      bounds: b ? { _sw: lngLat(b.getSouthWest()), _ne: lngLat(b.getNorthEast()) } : undefined
    };
  }

  var markers = {};
  var padding = { top: 0, bottom: 0, left: 0, right: 0 };
  var nextPadding = null;
  var follow = { location: false, bearing: false };
  var current = { coords: null, marker: null };
  var popup = null;
  var bound = false;

  function bindEvents() {
    var m = getMap();
    if (!m || bound || !m.on) { return; }
    bound = true;
    ['move', 'moveStart', 'moveEnd', 'zoom', 'zoomStart', 'zoomEnd', 'rotate', 'rotateStart', 'rotateEnd'].forEach(function (t) {
      m.on(t.toLowerCase(), function (e) { post(cameraEvent(t, e)); });
    });
    m.on('load', function () { post({ type: 'load' }); });
    m.on('style.load', function () { post({ type: 'styleLoad' }); });
    m.on('idle', function () { post({ type: 'allResourcesLoaded' }); });
    m.on('touchstart', function (e) { post({ type: 'touch', coords: lngLat(e.lngLat), uiCoords: [e.point.x, e.point.y] }); });
    m.on('contextmenu', function (e) { post({ type: 'longPress', coords: lngLat(e.lngLat), uiCoords: [e.point.x, e.point.y] }); });
  }

  var api = {
    get map() { return getMap(); },
    addMarker: function (id, lngLatArr, index, anchor, width, height, offsetX, offsetY) {
      return call('addMarker', function () {
        api.removeMarker(id);
        var el = document.createElement('div');
        el.style.width = width + 'px';
        el.style.height = height + 'px';
        el.style.zIndex = index;
        el.addEventListener('click', function () { post({ type: 'clickOnMarker', markerId: id, coords: { lat: lngLatArr[1], lng: lngLatArr[0] } }); });
        var marker = { id: id, lngLat: lngLatArr, element: el, gl: null };
        var m = getMap();
        if (m && typeof mapboxgl !== 'undefined') {
          marker.gl = new mapboxgl.Marker({ element: el, anchor: anchor || 'center', offset: [offsetX || 0, offsetY || 0] })
            .setLngLat(lngLatArr).addTo(m);
        }
        markers[id] = marker;
        return true;
      });
    },
    moveMarker: function (id, lngLatArr, animated, duration) {
      return call('moveMarker', function () {
        var marker = markers[id];
        if (!marker) { return false; }
        marker.lngLat = lngLatArr;
        if (marker.gl) { marker.gl.setLngLat(lngLatArr); }
        return true;
      });
    },
    removeMarker: function (id) {
      return call('removeMarker', function () {
        var marker = markers[id];
        if (marker && marker.gl) { marker.gl.remove(); }
        delete markers[id];
        return true;
      });
    },
    removeAllMarkers: function () {
      Object.keys(markers).forEach(function (id) { api.removeMarker(id); });
      return true;
    },
    addSource: function (id, source) { return call('addSource', function () { getMap().addSource(id, source); return true; }); },
    addCircleSource: function (id, source) { return api.addSource(id, source); },
    addPolylineSource: function (id, source) { return api.addSource(id, source); },
    removeSource: function (id) {
      return call('removeSource', function () { var m = getMap(); if (m.getSource(id)) { m.removeSource(id); } return true; });
    },
    addLayer: function (layer, beforeId) { return call('addLayer', function () { getMap().addLayer(layer, beforeId); return true; }); },
    removeLayer: function (id) {
      return call('removeLayer', function () { var m = getMap(); if (m.getLayer(id)) { m.removeLayer(id); } return true; });
    },
    addSourcesAndLayers: function (sources, layers) {
      return call('addSourcesAndLayers', function () {
        (sources || []).forEach(function (s) { api.addSource(s.id, s.source || s); });
        (layers || []).forEach(function (l) { api.addLayer(l); });
        return true;
      });
    },
    addCluster: function (id, source, layers) {
      return call('addCluster', function () {
        api.addSource(id, source);
        (layers || []).forEach(function (l) {
          api.addLayer(l);
          getMap().on('click', l.id, function (e) {
            var f = e.features && e.features[0];
            post({ type: 'clickOnCluster', markerId: f && f.properties ? String(f.properties.cluster_id || '') : '',
                   coords: lngLat(e.lngLat), uiCoords: [e.point.x, e.point.y] });
          });
        });
        return true;
      });
    },
    removeCluster: function (id, layerIds) {
      (layerIds || []).forEach(function (l) { api.removeLayer(l); });
      return api.removeSource(id);
    },
    changeStyle: function (style) { return call('changeStyle', function () { getMap().setStyle(style); return true; }); },
    flyTo: function (options) {
      return call('flyTo', function () {
        var o = options || {};
        if (nextPadding) { o.padding = nextPadding; nextPadding = null; }
        getMap().flyTo(o);
        return true;
      });
    },
    fitBounds: function (bounds, options) {
      return call('fitBounds', function () {
        var o = options || {};
        if (!o.padding) { o.padding = padding; }
        getMap().fitBounds(bounds, o);
        return true;
      });
    },
    setZoom: function (zoom, animated) {
      return call('setZoom', function () { var m = getMap(); if (animated) { m.zoomTo(zoom); } else { m.setZoom(zoom); } return true; });
    },
    zoomIn: function () { return call('zoomIn', function () { getMap().zoomIn(); return true; }); },
    zoomOut: function () { return call('zoomOut', function () { getMap().zoomOut(); return true; }); },
    setMinMaxZoom: function (min, max) {
      return call('setMinMaxZoom', function () { var m = getMap(); m.setMinZoom(min); m.setMaxZoom(max); return true; });
    },
    setBearing: function (bearing, animated) {
      return call('setBearing', function () { var m = getMap(); if (animated) { m.rotateTo(bearing); } else { m.setBearing(bearing); } return true; });
    },
    setPadding: function (top, right, bottom, left) {
      padding = { top: top || 0, right: right || 0, bottom: bottom || 0, left: left || 0 };
      return call('setPadding', function () { var m = getMap(); if (m.setPadding) { m.setPadding(padding); } return true; });
    },
    setNextPadding: function (top, right, bottom, left) {
      nextPadding = { top: top || 0, right: right || 0, bottom: bottom || 0, left: left || 0 };
      return true;
    },
    enableDragPan: function (enabled) {
      return call('enableDragPan', function () { var m = getMap(); if (enabled) { m.dragPan.enable(); } else { m.dragPan.disable(); } return true; });
    },
    enableZoomRotate: function (enabled) {
      return call('enableZoomRotate', function () {
        var m = getMap();
        if (enabled) { m.touchZoomRotate.enable(); m.scrollZoom.enable(); } else { m.touchZoomRotate.disable(); m.scrollZoom.disable(); }
        return true;
      });
    },
    setupCurrentLocationMarker: function () {
      current.marker = current.marker || 'current_location';
      return true;
    },
    setCurrentLocation: function (lngLatArr, bearing) {
      current.coords = lngLatArr;
      return call('setCurrentLocation', function () {
        var m = getMap();
        if (follow.location && lngLatArr) { m.easeTo({ center: lngLatArr, bearing: follow.bearing && bearing != null ? bearing : m.getBearing() }); }
        return true;
      });
    },
    setFollowLocation: function (enabled) { follow.location = !!enabled; return true; },
    setFollowBearing: function (enabled) { follow.bearing = !!enabled; return true; },
    setDriveMode: function (enabled) { follow.location = !!enabled; follow.bearing = !!enabled; return true; },
    displayPopup: function (lngLatArr, html) {
      return call('displayPopup', function () {
        api.hidePopup();
        if (typeof mapboxgl !== 'undefined') { popup = new mapboxgl.Popup().setLngLat(lngLatArr).setHTML(html || '').addTo(getMap()); }
        return true;
      });
    },
    hidePopup: function () { if (popup) { popup.remove(); popup = null; } return true; },
    getCoordinates: function (point) {
      return call('getCoordinates', function () { return lngLat(getMap().unproject(point)); });
    },
    getScreenCoordinates: function (lngLatArr) {
      return call('getScreenCoordinates', function () { var p = getMap().project(lngLatArr); return { x: p.x, y: p.y }; });
    },
    longTap: function (point) {
      return call('longTap', function () {
        var c = getMap().unproject(point);
        post({ type: 'longPress', coords: lngLat(c), uiCoords: [point[0], point[1]] });
        return true;
      });
    }
  };
  bindEvents();
  api.bindEvents = bindEvents;
  return api;
})();
