#!/usr/bin/env python3
"""Generates src/main/res (and a few assets) from the resource names the code uses.

Run by hand from the repo root (python3 tools/gen-res.py); its output is committed, the build
does not run it. Inputs:
  - ../shared/census/R-names.txt (every R name the code uses, per R package), or the copy in tools/
  - the R.java / R.2.java files of the tree (their ids are pinned with values/public.xml)
  - the code itself (how strings, arrays, styleable attrs, layout views and menu items are used)
"""
import collections
import os
import re
import shutil
import struct
import sys
import zlib
from xml.sax.saxutils import escape

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
CENSUS = os.path.join(ROOT, 'tools/R-names.txt')
if not os.path.exists(CENSUS):
    CENSUS = '/work/shared/census/R-names.txt'

# R packages whose names come from the framework or the AARs (only their ids are declared here)
LIB_PREFIXES = ('android', 'androidx.', 'com.google.android.material', 'com.google.android.gms')


def is_lib(pkg):
    return pkg == 'android' or any(pkg.startswith(p) for p in LIB_PREFIXES if p != 'android')


# ---------------------------------------------------------------- library attrs
LIB_ATTRS = os.path.join(ROOT, 'tools', 'lib-attrs.txt')


def lib_attrs():
    """Attrs the AARs declare (the app declares no format for these, it only names them).
    Read from the unpacked AARs when present (and kept in tools/lib-attrs.txt for later runs)."""
    found = set()
    if os.path.exists(LIB_ATTRS):
        found.update(l.strip() for l in open(LIB_ATTRS) if l.strip())
    for base in ('/work/main/target/aars', '/tmp/aars'):
        if not os.path.isdir(base):
            continue
        for d, _, fs in os.walk(base):
            if '/res/values' not in d + '/':
                continue
            for f in fs:
                if f.endswith('.xml'):
                    t = open(os.path.join(d, f), errors='replace').read()
                    for tag in re.findall(r'<attr\b[^>]*>', t):
                        m = re.search(r'\bname="([\w:]+)"', tag)
                        if m and ':' not in m.group(1) and ('format=' in tag or not tag.endswith('/>')):
                            found.add(m.group(1))
    with open(LIB_ATTRS, 'w') as f:
        f.write(''.join(a + '\n' for a in sorted(found)))
    return found


LIB_RES_CACHE = []
LIB_STYLEABLES = {}


def lib_res():
    """(type, name) of every resource the unpacked AARs declare."""
    if LIB_RES_CACHE:
        return LIB_RES_CACHE[0]
    found = set()
    for base in ('/work/main/target/aars', '/tmp/aars'):
        if not os.path.isdir(base):
            continue
        for d, _, fs in os.walk(base):
            parts = d.split('/')
            if len(parts) < 2 or parts[-2] != 'res':
                continue
            rtype = parts[-1].split('-')[0]
            for f in fs:
                if rtype == 'values' and f.endswith('.xml'):
                    t = open(os.path.join(d, f), errors='replace').read()
                    for m in re.finditer(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', t, re.S):
                        LIB_STYLEABLES.setdefault(m.group(1), [])
                        for a in re.findall(r'<attr\s[^>]*?name="([\w:]+)"', m.group(2)):
                            if a not in LIB_STYLEABLES[m.group(1)]:
                                LIB_STYLEABLES[m.group(1)].append(a)
                    for m in re.finditer(r'<(\w[\w-]*)\s[^>]*?name="([\w.]+)"', t):
                        tag = m.group(1)
                        typ = {'item': None, 'string-array': 'array', 'integer-array': 'array',
                               'declare-styleable': 'styleable'}.get(tag, tag)
                        if tag == 'item':
                            tm = re.search(r'type="(\w+)"', m.group(0))
                            typ = tm.group(1) if tm else None
                        if typ:
                            found.add((typ, m.group(2)))
                elif rtype != 'values':
                    found.add((rtype, f.split('.')[0]))
    cache = os.path.join(ROOT, 'tools', 'lib-res.txt')
    if found:
        # kept for runs without the unpacked AARs (target/aars is made by the build)
        with open(cache, 'w') as f:
            f.write(''.join('%s %s\n' % tn for tn in sorted(found)))
            f.write(''.join('styleable-attrs %s %s\n' % (g, ' '.join(a)) for g, a in sorted(LIB_STYLEABLES.items())))
    elif os.path.exists(cache):
        for line in open(cache):
            parts = line.split()
            if parts and parts[0] == 'styleable-attrs':
                LIB_STYLEABLES[parts[1]] = parts[2:]
            elif len(parts) == 2:
                found.add((parts[0], parts[1]))
    LIB_RES_CACHE.append(found)
    return found


# ---------------------------------------------------------------- names
def read_names():
    names = collections.defaultdict(set)
    pkg = None
    for line in open(CENSUS):
        m = re.match(r'== (\S+)\.R\s', line)
        if m:
            pkg = m.group(1)
            continue
        m = re.match(r'\s+\[(\w+)\]\s+\(\d+\)\s+(.*)', line)
        if m and pkg:
            t = m.group(1)
            if pkg == 'android' or (is_lib(pkg) and t in ('attr', 'styleable', 'style')):
                continue
            if is_lib(pkg) and t != 'id':
                # library names that the AARs do not declare (the code names them under a library R)
                for n in m.group(2).split():
                    if (t, n) not in lib_res():
                        names[t].add(n)
                continue
            for n in m.group(2).split():
                names[t].add(n)
    return names


# ---------------------------------------------------------------- pins from R.java
def read_rjava():
    """(type, name) -> Counter(value); R.2.java of com.vk.superapp.core wins."""
    vals = collections.defaultdict(collections.Counter)
    forced = {}
    files = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f in ('R.java', 'R.2.java'):
                files.append(os.path.join(d, f))
    files.sort()
    for f in files:
        cur = None
        superapp_core2 = f.endswith('com/vk/superapp/core/R.2.java')
        for line in open(f, errors='replace'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m and m.group(1) != 'R':
                cur = m.group(1)
                continue
            m = re.search(r'\bint (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and cur and cur != 'styleable' and cur.islower():
                v = int(m.group(2), 0)
                if v >> 24 != 0x7f:
                    continue
                vals[(cur, m.group(1))][v] += 1
                if superapp_core2:
                    forced[(cur, m.group(1))] = v
    return vals, forced


# ---------------------------------------------------------------- code scan
def read_sources():
    out = {}
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith('.kt') or f.endswith('.java'):
                p = os.path.join(d, f)
                try:
                    t = open(p, encoding='utf-8', errors='replace').read()
                except OSError:
                    continue
                # an aliased R import (import a.b.R as AbR, import a.b.R.attr as AbAttr): its uses read as a.b.R.
                for m in R_ALIAS.finditer(t):
                    t = re.sub(r'(?<![\w.])' + m.group(2) + r'\.', m.group(1) + '.', t)
                out[p] = t
    return out


R_ALIAS = re.compile(r'^import\s+([\w.]+\.R(?:\.\w+)?)\s+as\s+(\w+)\s*$', re.M)


def count_args(text, i):
    """text[i] is just after the R.x.name; counts the further arguments of the enclosing call."""
    depth = 0
    n = 0
    j = i
    trailing = False  # a comma with nothing after it before the ')' (Kotlin's trailing comma) opens no argument
    while j < len(text) and j < i + 2000:
        c = text[j]
        if not c.isspace():
            trailing = trailing and c in ')]}'
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                return n - trailing
            depth -= 1
        elif c == ',' and depth == 0:
            n += 1
            trailing = True
        elif c == '"':
            k = text.find('"', j + 1)
            if k < 0:
                return n
            j = k
        j += 1
    return n


STRING_CALL = re.compile(r'(getString|getQuantityString|stringResource|pluralStringResource|getText|string)\s*\(\s*(?:[\w.]*\.)?R\.(string|plurals)\.(\w+)')


FORMAT_LATER = [
    # String.format(getString(R.string.x), a, b)
    re.compile(r'format\s*\(\s*(?:[\w.]*\.)?(?:getString|string)\s*\(\s*(?:[\w.]*\.)?R\.string\.(\w+)\s*\)\s*(?=,)'),
    # getString(R.string.x).format(a, b)
    re.compile(r'(?:getString|string)\s*\(\s*(?:[\w.]*\.)?R\.string\.(\w+)\s*\)\s*\.format\s*\((?=)'),
]


def scan_strings(srcs):
    args = collections.Counter()
    for t in srcs.values():
        if 'R.string.' not in t and 'R.plurals.' not in t:
            continue
        for i, r in enumerate(FORMAT_LATER):
            for m in r.finditer(t):
                n = count_args(t, m.end()) + (1 if i == 1 else 0)
                key = ('string', m.group(1))
                args[key] = max(args[key], n)
        for m in STRING_CALL.finditer(t):
            n = count_args(t, m.end())
            if m.group(2) == 'plurals':
                n = max(0, n - 1)
            if m.group(1) == 'getText':
                n = 0
            key = (m.group(2), m.group(3))
            args[key] = max(args[key], n)
    return args


STYLEABLE_READ = re.compile(r'\b(get\w+)\s*\(\s*(?:[\w.]*\.)?R\.styleable\.(\w+)')
READ_FORMAT = {
    'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string',
    'getTextArray': 'reference',
    'getColor': 'color|reference', 'getColorStateList': 'color|reference',
    'getDimension': 'dimension|reference', 'getDimensionPixelSize': 'dimension|reference',
    'getDimensionPixelOffset': 'dimension|reference', 'getLayoutDimension': 'dimension|reference',
    'getBoolean': 'boolean|reference', 'getInt': 'integer|reference', 'getInteger': 'integer|reference',
    'getFloat': 'float|reference', 'getFraction': 'fraction|reference',
    'getResourceId': 'reference', 'getDrawable': 'reference|color',
}
ANY_FORMAT = 'reference|string|color|dimension|boolean|integer|float'


def scan_styleables(srcs):
    fmts = collections.defaultdict(set)
    for t in srcs.values():
        if 'R.styleable.' not in t:
            continue
        for m in STYLEABLE_READ.finditer(t):
            f = READ_FORMAT.get(m.group(1))
            if f:
                fmts[m.group(2)].update(f.split('|'))
    return fmts


def scan_arrays(srcs):
    kinds = {}
    for t in srcs.values():
        if 'R.array.' not in t:
            continue
        for m in re.finditer(r'(\w+)\s*\(\s*(?:[\w.]*\.)?R\.array\.(\w+)', t):
            if m.group(1) == 'getIntArray':
                kinds[m.group(2)] = 'integer'
            elif m.group(1) == 'obtainTypedArray':
                kinds[m.group(2)] = 'typed'
    return kinds


# ---- views per layout
FRAMEWORK_VIEWS = set('''View ViewGroup TextView ImageView Button ImageButton EditText CheckBox RadioButton RadioGroup
Switch ToggleButton ProgressBar SeekBar RatingBar Spinner ScrollView HorizontalScrollView FrameLayout LinearLayout
RelativeLayout TableLayout TableRow GridLayout ListView GridView ViewStub ViewFlipper ViewSwitcher ViewAnimator
TextSwitcher ImageSwitcher Space TextureView SurfaceView VideoView AutoCompleteTextView MultiAutoCompleteTextView
CheckedTextView Chronometer DatePicker TimePicker NumberPicker CalendarView SearchView TabHost TabWidget
ExpandableListView HorizontalScrollView WebView Toolbar QuickContactBadge AbsoluteLayout'''.split())
ABSTRACT_VIEWS = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
                  'AdapterView': 'ListView', 'Checkable': 'CheckBox', 'AbsSeekBar': 'SeekBar',
                  'Any': 'View', 'ViewParent': 'FrameLayout', 'T': 'View', 'V': 'View'}
KNOWN_FQN = {
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'CardView': 'androidx.cardview.widget.CardView',
    'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'CollapsingToolbarLayout': 'com.google.android.material.appbar.CollapsingToolbarLayout',
    'TabLayout': 'com.google.android.material.tabs.TabLayout',
    'MaterialButton': 'com.google.android.material.button.MaterialButton',
    'MaterialCardView': 'com.google.android.material.card.MaterialCardView',
    'FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
    'BottomNavigationView': 'com.google.android.material.bottomnavigation.BottomNavigationView',
    'TextInputLayout': 'com.google.android.material.textfield.TextInputLayout',
    'TextInputEditText': 'com.google.android.material.textfield.TextInputEditText',
    'ChipGroup': 'com.google.android.material.chip.ChipGroup',
    'Chip': 'com.google.android.material.chip.Chip',
    'SwitchMaterial': 'com.google.android.material.switchmaterial.SwitchMaterial',
    'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
    'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'AppCompatButton': 'androidx.appcompat.widget.AppCompatButton',
    'AppCompatEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'AppCompatCheckBox': 'androidx.appcompat.widget.AppCompatCheckBox',
    'AppCompatImageButton': 'androidx.appcompat.widget.AppCompatImageButton',
    'AppCompatRadioButton': 'androidx.appcompat.widget.AppCompatRadioButton',
    'AppCompatSpinner': 'androidx.appcompat.widget.AppCompatSpinner',
    'AppCompatSeekBar': 'androidx.appcompat.widget.AppCompatSeekBar',
    'AppCompatRatingBar': 'androidx.appcompat.widget.AppCompatRatingBar',
    'ContentLoadingProgressBar': 'androidx.core.widget.ContentLoadingProgressBar',
    'FragmentContainerView': 'androidx.fragment.app.FragmentContainerView',
    'DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
    'Group': 'androidx.constraintlayout.widget.Group',
    'Guideline': 'androidx.constraintlayout.widget.Guideline',
    'Barrier': 'androidx.constraintlayout.widget.Barrier',
    'MotionLayout': 'androidx.constraintlayout.motion.widget.MotionLayout',
    'ShapeableImageView': 'com.google.android.material.imageview.ShapeableImageView',
    'CircularProgressIndicator': 'com.google.android.material.progressindicator.CircularProgressIndicator',
    'LinearProgressIndicator': 'com.google.android.material.progressindicator.LinearProgressIndicator',
    'MaterialToolbar': 'com.google.android.material.appbar.MaterialToolbar',
    'NavigationView': 'com.google.android.material.navigation.NavigationView',
    'Slider': 'com.google.android.material.slider.Slider',
    'RangeSlider': 'com.google.android.material.slider.RangeSlider',
    'ComposeView': 'androidx.compose.ui.platform.ComposeView',
    'ShimmerFrameLayout': 'com.facebook.shimmer.ShimmerFrameLayout',
    'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView',
    'PreviewView': 'androidx.camera.view.PreviewView',
}

FIND_PATTERNS = [
    # Kotlin findViewById<T>(R.id.x) / requireViewById<T>
    (re.compile(r'(?:findViewById|requireViewById|findViewWithTag|bindView|findView)\s*<\s*([\w.]+)\??\s*>\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'), 1, 2),
    # Kotlin findViewById(R.id.x) as T
    (re.compile(r'findViewById\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)\s*as\??\s+([\w.]+)'), 2, 1),
    # Kotlin val x: T = findViewById(R.id.x)
    (re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.?]*findViewById\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'), 1, 2),
    # Java (T) findViewById(R.id.x)
    (re.compile(r'\(\s*([\w.]+)\s*\)\s*[\w.()]*findViewById\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'), 1, 2),
    # ButterKnife @BindView(R.id.x) T field
    (re.compile(r'@(?:BindView|InjectView|Bind)\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)\s*(?:@\w+\s+)*(?:(?:public|protected|private|lateinit|var|internal)\s+)*(?:\w+\s*:\s*)?([\w.]+)'), 2, 1),
    # ViewBinding generated: id = R.id.x; T name = ViewBindings.findChildViewById(rootView, id);
    (re.compile(r'id\s*=\s*(?:[\w.]*\.)?R\.id\.(\w+);\s*([\w.]+)\s+\w+\s*=\s*(?:\([\w.]+\)\s*)?(?:ViewBindings\.findChildViewById|rootView\.findViewById)'), 2, 1),
    # ButterKnife 8 generated: Utils.findRequiredViewAsType(source, R.id.x, "...", T.class)
    (re.compile(r'find(?:Required|Optional)ViewAsType\s*\(\s*\w+\s*,\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class'), 2, 1),
    # ButterKnife 7 generated: finder.castView(view, R.id.x, "...")  ->  target.x = finder.castView(...) ; type unknown
]


def resolve_type(simple, text, path):
    simple = simple.strip()
    if simple in ABSTRACT_VIEWS:
        return ABSTRACT_VIEWS[simple]
    if '.' in simple:
        if simple.startswith(('android.support.', 'butterknife.', 'kotlinx.')):
            s = simple.rsplit('.', 1)[1]
            return KNOWN_FQN.get(s) or (s if s in FRAMEWORK_VIEWS else ABSTRACT_VIEWS.get(s))
        if simple.startswith('android.widget.') or simple.startswith('android.view.') or simple.startswith('android.webkit.'):
            s = simple.rsplit('.', 1)[1]
            return ABSTRACT_VIEWS.get(s, s)
        return simple
    m = re.search(r'^import\s+([\w.]+)\.' + re.escape(simple) + r'\s*;?\s*$', text, re.M)
    if m:
        pkg = m.group(1)
        if pkg.startswith(('android.support.', 'butterknife', 'kotlinx.')):
            return KNOWN_FQN.get(simple) or (simple if simple in FRAMEWORK_VIEWS else ABSTRACT_VIEWS.get(simple))
        if pkg in ('android.widget', 'android.view', 'android.webkit'):
            return simple if simple in FRAMEWORK_VIEWS else ABSTRACT_VIEWS.get(simple, None)
        return pkg + '.' + simple
    m = re.search(r'^import\s+([\w.]+)\.' + re.escape(simple) + r'\s+as\s', text, re.M)
    if m:
        return m.group(1) + '.' + simple
    m = re.search(r'^import\s+([\w.]+)\s+as\s+' + re.escape(simple) + r'\s*$', text, re.M)
    if m:
        return m.group(1)
    if simple in FRAMEWORK_VIEWS:
        return simple
    if simple in KNOWN_FQN:
        return KNOWN_FQN[simple]
    # same package
    d = os.path.dirname(path)
    for ext in ('.kt', '.java'):
        if os.path.exists(os.path.join(d, simple + ext)):
            pm = re.search(r'^package\s+([\w.]+)', text, re.M)
            if pm:
                return pm.group(1) + '.' + simple
    return None


def guess_type(idname):
    n = idname
    low = n.lower()
    def ends(*suf):
        return any(low.endswith(s) for s in suf)
    if 'toolbar' in low and not ends('_tv', 'title', 'shadow', 'separator', 'divider', 'container', 'wrapper', 'layout'):
        return 'androidx.appcompat.widget.Toolbar'
    if ends('_rv', 'rv', 'recyclerview', 'recycler_view', '_lrv', '_list', 'recycler'):
        return 'androidx.recyclerview.widget.RecyclerView'
    if ends('_tv', 'tv', 'textview', 'text_view', '_title', 'title', '_label', 'label', '_text', '_tc', 'caption', 'subtitle', 'description'):
        return 'TextView'
    if ends('_iv', 'iv', 'imageview', 'image_view', '_icon', 'icon', '_image', 'avatar', 'image'):
        return 'ImageView'
    if ends('_et', 'et', 'edittext', 'edit_text', '_input'):
        return 'EditText'
    if ends('_btn', 'btn', 'button', '_bc'):
        return 'Button'
    if ends('_cb', 'checkbox', 'check_box'):
        return 'CheckBox'
    if ends('_switch', 'switch', '_sw'):
        return 'androidx.appcompat.widget.SwitchCompat'
    if ends('progress', 'progress_bar', 'progressbar', '_pb', 'loading', '_cpi'):
        return 'ProgressBar'
    if ends('web_view', 'webview', '_wv'):
        return 'WebView'
    if ends('_vp', 'pager', 'view_pager', 'viewpager'):
        return 'androidx.viewpager.widget.ViewPager'
    if ends('_tl', 'tabs', 'tab_layout', 'tablayout'):
        return 'com.google.android.material.tabs.TabLayout'
    if ends('_srl', 'refresh_layout', 'refreshlayout', 'swipe_refresh', 'refresh'):
        return 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout'
    if ends('_ll', 'linear_layout', '_fl', 'container', 'wrapper', 'layout', '_rl', '_cl', '_vg', 'root', 'group'):
        return 'FrameLayout'
    return 'View'


def view_rank(t):
    if t in (None, 'View'):
        return 0
    if t == 'FrameLayout':
        return 1
    return 2


# contexts in which an id names no view of an inflated layout (a menu item, a tab, a view made in code)
NON_VIEW_ID = re.compile(r'(setId\s*\(|\bid\s*=\s*(?:[\w.]*\.)?$|findItem\s*\(|itemId|getItemId|setItemId|Tab\s*\(|menu\.add\s*\(|'
                         r'setSelectedItemId\s*\()')
NON_VIEW_LINE = re.compile(r'\bMenuItem\b|onOptionsItemSelected|onMenuItemClick|addFunctionalTab|addTab')


NON_VIEW_CALLS = {'addTab', 'addFunctionalTab', 'setId', 'findItem', 'setItemId', 'setSelectedItemId', 'Tab',
                  'TabItem', 'MenuItem', 'generateViewId', 'newTab', 'NavTab', 'BottomTab'}


def enclosing_call(t, pos):
    depth = 0
    j = pos - 1
    lim = max(0, pos - 600)
    while j > lim:
        c = t[j]
        if c in ')]}':
            depth += 1
        elif c in '([{':
            if depth == 0:
                if c != '(':
                    return None
                m = re.search(r'(\w+)\s*(?:<[^<>]*>)?\s*$', t[max(0, j - 80):j])
                return m.group(1) if m else None
            depth -= 1
        j -= 1
    return None


ASSIGN_LOOKUP = re.compile(r'(?:([\w.]+)\s+)?(\w+)\s*=\s*(?:[\w.?!()]+\.)?(?:bind|find(?!Fragment)\w*|findViewById|requireViewById|view|v|get\w*View)\s*'
                           r'(?:<[^<>]*>)?\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)')


ROOT_CASTS = [
    (re.compile(r'inflate\s*\(\s*(?:[\w.]*\.)?R\.layout\.(\w+)[^()\n]*(?:\([^()]*\)[^()\n]*)*\)\s*as\??\s+([A-Z][\w.]*)'), 1, 2),
    (re.compile(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()]*?inflate\s*\(\s*(?:[\w.]*\.)?(?:\w+\s*,\s*)?R\.layout\.(\w+)'), 2, 1),
]
NOT_GROUPS = set('View TextView ImageView Button ImageButton EditText CheckBox RadioButton Switch ToggleButton ProgressBar '
                 'SeekBar RatingBar Space TextureView SurfaceView AutoCompleteTextView CheckedTextView WebView'.split())
ROOT_TYPES = {}
MENU_ACTION_VIEWS = {}


id_re = re.compile(r'(?<!android\.)\bR\.id\.(\w+)')


def file_lookups(t, path):
    """(ids looked up as views, id -> view type) of one source file."""
    for pat, li, ti in ROOT_CASTS:
        for m in pat.finditer(t):
            rt = resolve_type(m.group(ti), t, path)
            if rt and rt not in ('View', 'FrameLayout'):
                ROOT_TYPES[m.group(li)] = rt
    typed = {}
    for pat, ti, ii in FIND_PATTERNS:
        for m in pat.finditer(t):
            rt = resolve_type(m.group(ti), t, path)
            idn = m.group(ii)
            if view_rank(rt) >= view_rank(typed.get(idn)):
                typed[idn] = rt or typed.get(idn)
    # NAME = something(R.id.Y) / Type NAME = something(R.id.Y): the type NAME is declared with
    for m in ASSIGN_LOOKUP.finditer(t):
        decl, name, idn = m.group(1), m.group(2), m.group(3)
        ty = None
        if decl and decl not in ('val', 'var', 'final', 'return', 'else', 'new'):
            ty = decl
        else:
            dm = re.search(r'(?:val|var)\s+' + re.escape(name) + r'\s*:\s*([\w.]+)', t) or \
                re.search(r'([\w.]+)(?:<[^<>]*>)?\s+' + re.escape(name) + r'\s*[;=]', t)
            if dm:
                ty = dm.group(1)
        if ty and ty[:1].isupper():
            rt = resolve_type(ty, t, path)
            if rt and view_rank(rt) >= view_rank(typed.get(idn)):
                typed[idn] = rt
    ids = set()
    for m in id_re.finditer(t):
        ls = t.rfind('\n', 0, m.start()) + 1
        le = t.find('\n', m.end())
        line = t[ls:le if le >= 0 else len(t)]
        before = t[ls:m.start()]
        if NON_VIEW_ID.search(before) or NON_VIEW_LINE.search(line):
            continue
        if enclosing_call(t, m.start()) in NON_VIEW_CALLS:
            continue
        ids.add(m.group(1))
    return ids, typed


def is_foreign_view(ty):
    if '.' not in ty:
        return False
    return not ty.startswith(('android.', 'androidx.', 'com.google.android.material.', 'com.selmetec.', 'ru.', 'com.vk.'))


def scan_layouts(srcs):
    """layout -> {id: type}; menu -> [ids]; also binding-class layouts."""
    layout_views = collections.defaultdict(dict)
    menu_items = collections.defaultdict(list)
    layout_re = re.compile(r'R\.layout\.(\w+)')
    menu_re = re.compile(r'R\.menu\.(\w+)')
    menu_id_res = [re.compile(r'findItem\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
                   re.compile(r'case\s+(?:[\w.]*\.)?R\.id\.(\w+)\s*:'),
                   re.compile(r'(?:[\w.]*\.)?R\.id\.(\w+)\s*(?:,\s*(?:[\w.]*\.)?R\.id\.\w+\s*)*->'),
                   re.compile(r'itemId\s*==\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
                   re.compile(r'getItemId\(\)\s*==\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
                   re.compile(r'==\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
                   re.compile(r'\.item\s*\(\s*(?:[\w.]*\.)?R\.id\.(\w+)'),
                   re.compile(r'(?:[\w.]*\.)?R\.id\.(\w+)\s+to\b'),
                   re.compile(r'(?:[\w.]*\.)?R\.id\.(\w*(?:[mM]enu|^action_)\w*)')]
    holders = {}
    holder_parent = {}
    with_layouts = []
    for path, t in srcs.items():
        layouts = set(layout_re.findall(t))
        menus = set(menu_re.findall(t))
        # binding classes: FooBarBinding.inflate/bind -> foo_bar
        for b in set(re.findall(r'\b([A-Z]\w*?)Binding(?:Impl)?\s*\.\s*(?:inflate|bind)\b', t)):
            layouts.add(re.sub(r'(?<!^)(?=[A-Z])', '_', b).lower())
        # superclasses, so a holder brings the lookups of the class it extends
        pm = re.search(r'^package\s+([\w.]+)', t, re.M)
        if pm and ('R.id.' in t or layouts):
            for m in re.finditer(r'class\s+(\w+)\b[^{]*?(?:\)\s*:\s*|\bextends\s+|^\s*:\s*)([A-Z]\w*)', t, re.M):
                holder_parent.setdefault(pm.group(1) + '.' + m.group(1), fqn_in(m.group(2), t, path))
        if not layouts and not menus:
            if 'R.id.' in t:
                # a view holder or view helper: its lookups go to the layouts of the files that make it
                cls = [c for c in re.findall(r'^\s*(?:[\w@]+\s+)*?class\s+(\w+)', t, re.M)
                       if len(c) >= 5 and not c.endswith(('Binding', 'BindingImpl', 'Mapper', 'MapperImpl'))]
                pm = re.search(r'^package\s+([\w.]+)', t, re.M)
                if cls and pm:
                    hids, htyped = file_lookups(t, path)
                    if hids:
                        for c in cls:
                            holders[pm.group(1) + '.' + c] = (hids, htyped)
            continue
        with_layouts.append((path, layouts))
        ids, typed = file_lookups(t, path)
        nearest = {}
        if len(layouts) > 1:
            # in a file that names several layouts, a view of an outside library's class goes only to the
            # layout named last before the lookup (other layouts get a plain view under that id)
            lpos = sorted((m.start(), m.group(1)) for m in layout_re.finditer(t))
            for m in id_re.finditer(t):
                before = [l for p, l in lpos if p < m.start()]
                nearest.setdefault(m.group(1), before[-1] if before else (lpos[0][1] if lpos else None))
        if layouts:
            for lay in layouts:
                lv = layout_views[lay]
                for i in ids:
                    ty = typed.get(i)
                    if ty and nearest.get(i) not in (None, lay) and is_foreign_view(ty):
                        ty = 'View'
                    if view_rank(ty) >= view_rank(lv.get(i)) and ty is not None:
                        lv[i] = ty
                    elif i not in lv:
                        lv[i] = None
        if menus:
            mids = []
            for r in menu_id_res:
                for m in r.finditer(t):
                    for g in re.findall(r'R\.id\.(\w+)', m.group(0)):
                        if g not in mids:
                            mids.append(g)
            for mn in menus:
                for g in mids:
                    if g not in menu_items[mn]:
                        menu_items[mn].append(g)
            # a search item whose action view the code casts to SearchView
            if 'SearchView' in t and re.search(r'getActionView|\.actionView', t):
                sv = resolve_type('SearchView', t, path) or 'androidx.appcompat.widget.SearchView'
                if sv == 'SearchView':
                    sv = 'android.widget.SearchView'
                for g in mids:
                    if 'search' in g.lower() and 'voice' not in g.lower():
                        for mn in menus:
                            MENU_ACTION_VIEWS[(mn, g)] = sv
    # a file that inflates a layout and makes a holder class (Holder(view), new Holder(view)) gives the
    # holder's lookups to that layout
    names_re = None
    simple_names = set(h.rsplit('.', 1)[1] for h in holders)
    if simple_names:
        names_re = re.compile(r'\b(' + '|'.join(sorted(map(re.escape, simple_names), key=len, reverse=True)) + r')\s*\(')
    for path, layouts in with_layouts:
        t = srcs[path]
        used = {}
        if names_re and len(layouts) <= 8:
            lpos = sorted((m.start(), m.group(1)) for m in layout_re.finditer(t))
            for m in names_re.finditer(t):
                fq = fqn_in(m.group(1), t, path)
                if fq not in holders:
                    continue
                before = [l for p, l in lpos if p < m.start()]
                used.setdefault(fq, before[-1] if before else (lpos[0][1] if lpos else None))
        for c0, near in used.items():
            chain = []
            c = c0
            while c in holders and c not in chain and len(chain) < 6:
                chain.append(c)
                c = holder_parent.get(c)
            for c in chain:
                hids, htyped = holders[c]
                for lay in layouts:
                    lv = layout_views[lay]
                    for i in hids:
                        ty = htyped.get(i)
                        if ty and len(layouts) > 1 and near not in (None, lay) and is_foreign_view(ty):
                            ty = 'View'
                        if ty is not None and view_rank(ty) >= view_rank(lv.get(i)):
                            lv[i] = ty
                        elif i not in lv:
                            lv[i] = None
    return layout_views, menu_items


def scan_synthetic():
    """Ids that the kotlinx.android.synthetic imports need, from the census table."""
    out = collections.defaultdict(set)
    p = '/work/shared/census/resources.md'
    if not os.path.exists(p):
        return out
    for line in open(p):
        if not line.startswith('| `com/selmetec'):
            continue
        cols = [c.strip() for c in line.split('|')]
        if len(cols) < 5:
            continue
        lays = re.findall(r'`(\w+)(?:\.view)?`', cols[2])
        ids = re.findall(r'`(\w+)`', cols[3])
        for l in lays:
            out[l].update(ids)
    return out


def scan_literals(srcs, rvals):
    """Names whose R.java id the code holds as a number literal: declared so that the pin keeps the number."""
    byval = collections.defaultdict(set)
    for (t, n), c in rvals.items():
        for v in c:
            byval[v].add((t, n))
    out = set()
    for path, t in srcs.items():
        if os.path.basename(path) in ('R.java', 'R.2.java'):
            continue
        for m in re.finditer(r'\b(21[23]\d{7}|0x7[fF][0-9a-fA-F]{6})\b', t):
            for tn in byval.get(int(m.group(1), 0), ()):
                out.add(tn)
    return out


def read_binding_tsv():
    """Rows the bind helper wrote (layout, id, class) for the binding classes and synthetic properties."""
    out = collections.defaultdict(list)
    for p in (os.path.join(ROOT, 'tools', 'binding-layouts.tsv'), '/work/wt/bind/tools/binding-layouts.tsv'):
        if os.path.exists(p):
            for line in open(p):
                if line.startswith('#') or not line.strip():
                    continue
                cols = line.rstrip('\n').split('\t')
                if len(cols) >= 3:
                    cls = cols[2]
                    if len(cols) >= 4 and cols[3].startswith('parent='):
                        cls += ' in:' + cols[3][len('parent='):]
                    out[cols[0]].append((cols[1], cls))
            break
    return out


def scan_databinding():
    """layout -> (root tag, [(id or None, tag, type)]) from the *BindingImpl / *Binding classes present."""
    out = {}
    for base in ('ru/albenix/amru/databinding', 'ru/am/gallery/databinding', 'ru/am/components/databinding',
                 'ru/am/imageviewer/databinding', 'ru/am/navigation/databinding'):
        d = os.path.join(SRC, base)
        if not os.path.isdir(d):
            continue
        for f in sorted(os.listdir(d)):
            t = open(os.path.join(d, f), errors='replace').read()
            views = {}
            if f.endswith('BindingImpl.java'):
                with_ids = dict((m.group(1), int(m.group(2))) for m in re.finditer(r'sViewsWithIds\.put\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*,\s*(\d+)\)', t))
                idx_type = {}
                for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]', t):
                    idx_type[int(m.group(2))] = resolve_type(m.group(1), t, os.path.join(d, f)) or m.group(1)
                lay = re.sub(r'(?<!^)(?=[A-Z])', '_', f[:-len('BindingImpl.java')]).lower()
                tagged = set(int(x) for x in re.findall(r'mboundView(\d+)\.setTag\(null\)', t))
                out[lay] = (with_ids, idx_type, tagged)
    return out


# ---------------------------------------------------------------- helpers for values
def words(name):
    s = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', name)
    return [w for w in re.split(r'[_\W]+', s) if w]


def text_for(name, nargs=0):
    w = words(name)
    if not w:
        w = [name]
    s = ' '.join(w).lower()
    s = s[0].upper() + s[1:]
    if nargs:
        s += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(nargs))
    return s


def special_string(n, nargs):
    low = n.lower()
    if low in ('min_price',):
        return '0'
    if low in ('rub_sign', 'roubles_short', 'rouble_sign', 'rub', 'currency_sign'):
        return '\u20bd'
    if low == 'am_categoty':
        # the AccountManager account type (UtilModule.provideAccountCache); xml/authenticator names the same
        return 'com.selmetec.youla'
    if low == 'tracer_app_token':
        return 'local'
    if low == 'tracer_mapping_uuid':
        return '00000000-0000-0000-0000-000000000000'
    if low in ('max_price',):
        return '100000000'
    if 'date' in low and any(k in low for k in ('template', 'tmpl', 'format', 'pattern')) and nargs == 0:
        return 'dd.MM.yyyy'
    if low.endswith('_url') or low.startswith('url_') or '_url_' in low:
        return 'https://marketplace.example/' + low
    if re.search(r'(app_id|server_id|sender_id|appid)$', low):
        return '0'
    if re.search(r'(api_key|public_key|application_key)$', low):
        return 'key'
    if nargs == 0 and re.search(r'(_format|_tmpl|_template|_pattern)(_\d+)?$', low):
        nargs = 1
    return text_for(n, nargs)


def xml_text(s):
    s = escape(s)
    s = s.replace("'", "\\'").replace('"', '\\"')
    if s.startswith('@') or s.startswith('?'):
        s = '\\' + s
    return s


NAMED_COLORS = [
    ('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'), ('red', '#FFE53935'),
    ('green', '#FF43A047'), ('blue', '#FF1E88E5'), ('yellow', '#FFFDD835'), ('orange', '#FFFB8C00'),
    ('coral', '#FFFF7F50'), ('mint', '#FF3EB489'), ('grey', '#FF9E9E9E'), ('gray', '#FF9E9E9E'),
    ('purple', '#FF8E24AA'), ('accent', '#FF00AAFF'), ('primary', '#FF0070F0'), ('error', '#FFE53935'),
    ('alert', '#FFE53935'), ('divider', '#FFE0E0E0'), ('separator', '#FFE0E0E0'), ('background', '#FFFFFFFF'),
    ('bg', '#FFF5F5F5'), ('shadow', '#33000000'), ('hint', '#FF9E9E9E'), ('text', '#FF212121'),
    ('icon', '#FF616161'), ('dark', '#FF212121'), ('light', '#FFF5F5F5'), ('brand', '#FF00AAFF'),
]


def color_for(name, i):
    low = name.lower()
    m = re.search(r'(white|black)_?(\d+)$', low)
    if m:
        a = max(0, min(100, int(m.group(2))))
        base = 'FFFFFF' if m.group(1) == 'white' else '000000'
        return '#%02X%s' % (round(a * 2.55), base)
    for key, val in NAMED_COLORS:
        if key in low:
            return val
    # distinct mid-tone colours, readable on white and on black
    h = (i * 47) % 360
    import colorsys
    r, g, b = colorsys.hls_to_rgb(h / 360.0, 0.45, 0.6)
    return '#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def dimen_for(name):
    low = name.lower()
    if 'text_size' in low or 'textsize' in low or low.endswith('_sp') or 'font' in low or low.endswith('_size') and ('text' in low or 'title' in low):
        return '14sp'
    if 'max_width' in low or low.endswith('max_width'):
        return '400dp'
    if 'max_height' in low:
        return '480dp'
    if 'min_size' in low:
        return '12sp'
    if 'max_size' in low:
        return '18sp'
    if 'toolbar_height' in low or 'app_bar_height' in low or 'navigation_height' in low:
        return '56dp'
    if 'height' in low:
        return '48dp'
    if 'width' in low and 'line' in low:
        return '2dp'
    if 'width' in low:
        return '200dp'
    if 'empty' in low:
        return '0dp'
    if 'smallest' in low:
        return '2dp'
    if 'small' in low or 'half' in low:
        return '4dp'
    if 'large' in low or 'double' in low:
        return '24dp'
    if 'margin' in low or 'padding' in low or 'offset' in low or 'space' in low:
        return '16dp'
    if 'radius' in low or 'corner' in low:
        return '8dp'
    if 'elevation' in low:
        return '4dp'
    if 'size' in low or 'icon' in low or 'avatar' in low:
        return '40dp'
    return '8dp'


def integer_for(name):
    low = name.lower()
    table = {'splash_duration': 300, 'splash_stay_duration': 300, 'com_vk_sdk_AppId'.lower(): 0,
             'delayed_ad_fill_button': 3, 'config_shortanimtime': 200, 'cpv_default_max_progress': 100,
             'cpv_default_progress': 0, 'cpv_default_start_angle': -90, 'cpv_default_anim_steps': 3,
             'mileage_max': 1000000, 'mileage_min': 0, 'mileage_step': 1000, 'liquidity_max': 100,
             'liquidity_bound_very_low': 20, 'liquidity_bound_low': 40, 'liquidity_bound_medium': 60,
             'liquidity_bound_high': 80, 'max_adverts_to_compare': 5, 'review_min_count': 1,
             'widget_height_on_screen_enough_percent': 50, 'rb_slot_id': 0}
    if low in table:
        return table[low]
    if 'duration' in low or low.endswith('_time') or 'anim' in low:
        return 300
    if 'time_sec' in low:
        return 30
    if 'percent' in low:
        return 50
    if low.startswith('max') or '_max' in low:
        return 100
    if low.startswith('min') or '_min' in low:
        return 1
    if 'count' in low or 'size' in low:
        return 10
    if 'radius' in low or 'width' in low or 'padding' in low or 'offset' in low:
        return 4
    return 1


def bool_for(name):
    low = name.lower()
    return 'true' if ('autostart' in low or 'indeterminate' in low) else 'false'


# ---------------------------------------------------------------- files
def png(path, rgba, size=8):
    r, g, b, a = rgba
    raw = b''.join(b'\x00' + bytes([r, g, b, a]) * size for _ in range(size))
    def chunk(tag, data):
        c = struct.pack('>I', len(data)) + tag + data
        return c + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    with open(path, 'wb') as f:
        f.write(data)


def wav(path, ms=100, rate=8000):
    n = rate * ms // 1000
    data = b'\x80' * n
    hdr = b'RIFF' + struct.pack('<I', 36 + n) + b'WAVE' + b'fmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) \
        + b'data' + struct.pack('<I', n)
    with open(path, 'wb') as f:
        f.write(hdr + data)


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def style_parent(dotted):
    low = dotted.lower()
    if dotted == 'AppTheme':
        return 'Theme.MaterialComponents.Light.NoActionBar'
    if dotted == 'Theme.App.Starting' or ('splash' in low and 'theme' in low):
        return 'Theme.SplashScreen'
    if dotted == 'Theme.Translucent.App':
        return 'AppTheme'
    if 'bottomsheet' in low:
        return 'ThemeOverlay.MaterialComponents.BottomSheetDialog'
    if 'alert' in low:
        return 'ThemeOverlay.MaterialComponents.Dialog.Alert'
    if 'dialog' in low or 'popup' in low:
        return 'ThemeOverlay.MaterialComponents.Dialog'
    if 'typography' in low or 'appearance' in low or low.startswith('textview') or 'text' in low:
        return 'TextAppearance.AppCompat'
    if 'theme' in low or 'transparent' in low or 'superappkit' in low:
        return 'AppTheme'
    return None


def main():
    names = read_names()
    rvals, forced = read_rjava()
    srcs = read_sources()
    build_class_index(srcs)
    str_args = scan_strings(srcs)
    sty_fmts = scan_styleables(srcs)
    array_kinds = scan_arrays(srcs)
    layout_views, menu_items = scan_layouts(srcs)
    synth = scan_synthetic()
    dbind = scan_databinding()
    btsv = read_binding_tsv()
    # names the code writes as R.<type>.<name> that the census list lacks
    rtypes = {'id', 'string', 'plurals', 'layout', 'drawable', 'color', 'dimen', 'integer', 'bool', 'array', 'style',
              'styleable', 'attr', 'menu', 'anim', 'animator', 'raw', 'font', 'xml', 'mipmap', 'fraction'}
    for t in srcs.values():
        if 'R.' not in t:
            continue
        for m in re.finditer(r'([\w.]*?)\bR\.(\w+)\.(\w+)', t):
            q, typ, n = m.group(1), m.group(2), m.group(3)
            if typ not in rtypes or n in ('class',):
                continue
            pkg = q[:-1] if q.endswith('.') else ''
            if pkg == 'android' or (pkg and is_lib(pkg) and typ != 'id'):
                continue
            names[typ].add(n)
    # attrs the code resolves from the theme (resolveColor(R.attr.x), ...): call name -> kind
    theme_attrs = {}
    for t in srcs.values():
        if 'R.attr.' in t:
            for m in re.finditer(r'(\w+)\s*\(\s*(?:[\w.]*\.)?(?<!android\.)R\.attr\.(\w+)', t):
                call = m.group(1).lower()
                if 'color' in call:
                    theme_attrs[m.group(2)] = 'color'
                elif 'drawable' in call:
                    theme_attrs.setdefault(m.group(2), 'drawable')
    for (t, n) in scan_literals(srcs, rvals):
        if t == 'style':
            n = n  # style names stay as R.java writes them (underscores)
        names[t].add(n)
    for lay, rows in btsv.items():
        for idn, cls in rows:
            if not idn.startswith('tag:') and idn != '-':
                names['id'].add(idn)
            if cls.startswith('include:@layout/'):
                names['layout'].add(cls.split()[0][len('include:@layout/'):])

    if os.path.isdir(RES):
        shutil.rmtree(RES)
    os.makedirs(RES)
    values = os.path.join(RES, 'values')

    # extra names the app itself needs
    names['style'].update(['AppTheme', 'Theme_App_Starting', 'Theme_Translucent_App'])
    names['mipmap'].add('ic_launcher')
    names['xml'].update(['file_provider_paths', 'authenticator'])
    names['string'].update(['app_name', 'account_type'])
    # looked up by name (Resources.getIdentifier) by the tracer copy
    names['string'].update(['tracer_app_token', 'tracer_mapping_uuid'])
    names['integer'].add('splash_duration')

    declared = collections.defaultdict(set)
    # names an AAR declares stay the AAR's (the app's res would override them, first -S wins); the
    # declare-styleables both name get the AAR's attrs too
    lib = lib_res()
    for t in ('string', 'integer', 'bool', 'color', 'dimen', 'drawable', 'layout', 'anim', 'animator', 'plurals',
              'array', 'style', 'menu', 'raw', 'font', 'xml', 'mipmap', 'fraction'):
        keep = set()
        for n in names[t]:
            key = n.replace('_', '.') if t == 'style' else n
            if (t, key) in lib and n not in ('app_name',):
                continue
            keep.add(n)
        names[t] = keep

    # ---- ids
    ids = sorted(names['id'])
    write(os.path.join(values, 'ids.xml'), HEAD + '<resources>\n' + ''.join(
        '    <item type="id" name="%s"/>\n' % n for n in ids) + '</resources>\n')
    declared['id'].update(ids)

    # ---- strings / plurals
    out = []
    for n in sorted(names['string']):
        if n == 'app_name':
            s = 'Marketplace'
        elif n == 'account_type':
            s = 'com.selmetec.youla'
        else:
            s = special_string(n, str_args.get(('string', n), 0))
        fa = ' formatted="false"' if '%' in s and str_args.get(('string', n), 0) == 0 else ''
        out.append('    <string name="%s"%s>%s</string>\n' % (n, fa, xml_text(s)))
    declared['string'].update(names['string'])
    for n in sorted(names['plurals']):
        k = str_args.get(('plurals', n), 0)
        one = text_for(n, k)
        out.append('    <plurals name="%s">\n        <item quantity="one">%s</item>\n        <item quantity="few">%s</item>\n'
                   '        <item quantity="many">%s</item>\n        <item quantity="other">%s</item>\n    </plurals>\n'
                   % (n, xml_text(one), xml_text(one), xml_text(one), xml_text(one)))
    declared['plurals'].update(names['plurals'])
    write(os.path.join(values, 'strings.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    write(os.path.join(values, 'firebase.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<!-- The values a Gradle build takes from google-services.json and the Crashlytics plugin. No Firebase project\n     is set up for this build: the ids are placeholders (collection is off in the manifest). -->\n<resources>\n    <string name="google_app_id" translatable="false">1:000000000000:android:0000000000000000</string>\n    <string name="google_api_key" translatable="false">A00000000000000000000000000000000000000</string>\n    <string name="gcm_defaultSenderId" translatable="false">000000000000</string>\n    <string name="project_id" translatable="false">youla-local</string>\n    <string name="com.google.firebase.crashlytics.mapping_file_id" translatable="false">00000000000000000000000000000000</string>\n</resources>\n')

    # ---- colors, dimens, integers, bools, fractions, arrays
    out = ['    <color name="%s">%s</color>\n' % (n, color_for(n, i)) for i, n in enumerate(sorted(names['color']))]
    write(os.path.join(values, 'colors.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    declared['color'].update(names['color'])
    out = ['    <dimen name="%s">%s</dimen>\n' % (n, dimen_for(n)) for n in sorted(names['dimen'])]
    write(os.path.join(values, 'dimens.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    declared['dimen'].update(names['dimen'])
    out = ['    <integer name="%s">%d</integer>\n' % (n, integer_for(n)) for n in sorted(names['integer'])]
    out += ['    <bool name="%s">%s</bool>\n' % (n, bool_for(n)) for n in sorted(names['bool'])]
    out += ['    <fraction name="%s">95%%</fraction>\n' % n for n in sorted(names['fraction'])]
    for n in sorted(names['array']):
        k = array_kinds.get(n)
        if k == 'integer' or n.startswith('vk_otp_method_selection_cells') or 'distances' in n:
            vals = ['1', '2', '3', '4'] if 'cells' in n or k == 'integer' else ['1', '5', '10', '25', '50']
            out.append('    <integer-array name="%s">\n%s    </integer-array>\n' % (n, ''.join('        <item>%s</item>\n' % v for v in vals)))
        elif k == 'typed':
            out.append('    <array name="%s">\n        <item>@color/%s</item>\n    </array>\n' % (n, 'white'))
            names['color'].add('white')
        else:
            if 'months' in n:
                items = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December']
            else:
                items = ['%s %d' % (text_for(n), i) for i in (1, 2, 3)]
            out.append('    <string-array name="%s">\n%s    </string-array>\n' % (n, ''.join('        <item>%s</item>\n' % xml_text(v) for v in items)))
    write(os.path.join(values, 'values.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    for t in ('integer', 'bool', 'fraction', 'array'):
        declared[t].update(names[t])
    if 'white' not in declared['color'] and 'white' in names['color']:
        pass

    # ---- attrs and styleables
    styleable_names = names['styleable']
    lib_res()
    # a styleable is a name with no shorter name of the list (or of the AARs' styleables) in front of it
    bare = set()
    for n in styleable_names:
        if n in LIB_STYLEABLES or not any(n[i] == '_' and n[:i] in styleable_names for i in range(1, len(n))):
            bare.add(n)
    groups = collections.defaultdict(list)
    attr_formats = collections.defaultdict(set)
    for n in sorted(styleable_names):
        parent = None
        for i in range(len(n) - 1, 0, -1):
            if n[i] == '_' and n[:i] in bare:
                parent = n[:i]
                break
        if parent is None:
            groups.setdefault(n, [])
            continue
        attr = n[len(parent) + 1:]
        if attr.startswith('android_'):
            groups[parent].append('android:' + attr[len('android_'):])
        else:
            groups[parent].append(attr)
            attr_formats[attr].update(sty_fmts.get(n, set()))
    for g in list(groups):
        for a in LIB_STYLEABLES.get(g, ()):
            a2 = a if ':' in a else a
            if a2 not in groups[g]:
                groups[g].append(a2)
    for a in names['attr']:
        attr_formats.setdefault(a, set())
    out = []
    libs = lib_attrs()
    for a in sorted(attr_formats):
        if a in libs:
            continue
        f = attr_formats[a] or set(ANY_FORMAT.split('|'))
        if 'reference' not in f:
            f.add('reference')
        out.append('    <attr name="%s" format="%s"/>\n' % (a, '|'.join(sorted(f))))
    for g in sorted(groups):
        out.append('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (
            g, ''.join('        <attr name="%s"/>\n' % a for a in groups[g])))
    write(os.path.join(values, 'attrs.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    declared['attr'].update(attr_formats)

    # ---- styles
    # the app's own attrs that the code reads from the theme get a value in AppTheme
    theme_items = ''
    in_styleables = set(a for g in groups.values() for a in g)
    for i, a in enumerate(sorted(theme_attrs)):
        # an attr that views also read from their XML stays out of the theme (the theme value would reach them)
        if a in libs or a not in attr_formats:
            continue
        if a in in_styleables and not (attr_formats[a] and attr_formats[a] <= {'color', 'reference'}):
            continue
        f = attr_formats[a] or set(ANY_FORMAT.split('|'))
        if theme_attrs[a] == 'color' and 'color' in f:
            v = color_for(a, i)
        elif 'reference' in f:
            v = '@android:color/transparent'
        else:
            continue
        theme_items += '        <item name="%s">%s</item>\n' % (a, v)
    out = []
    for n in sorted(names['style']):
        dotted = n.replace('_', '.')
        parent = style_parent(dotted)
        items = ''
        if dotted == 'AppTheme':
            items = theme_items + ('        <item name="colorPrimary">@color/app_theme_primary</item>\n'
                     '        <item name="colorPrimaryDark">@color/app_theme_primary</item>\n'
                     '        <item name="colorAccent">@color/app_theme_accent</item>\n')
        if dotted == 'Theme.Translucent.App':
            items = ('        <item name="android:windowIsTranslucent">true</item>\n'
                     '        <item name="android:windowBackground">@android:color/transparent</item>\n'
                     '        <item name="android:windowNoTitle">true</item>\n')
        if dotted == 'Theme.App.Starting':
            items = ('        <item name="windowSplashScreenBackground">@color/app_theme_splash</item>\n'
                     '        <item name="postSplashScreenTheme">@style/AppTheme</item>\n')
        if parent is None and '.' in dotted:
            parent = ''  # explicit empty parent: the dotted prefix need not exist
        pa = '' if parent is None else ' parent="%s"' % parent
        out.append('    <style name="%s"%s>\n%s    </style>\n' % (dotted, pa, items))
    out.append('    <color name="app_theme_primary">#FF0070F0</color>\n    <color name="app_theme_accent">#FF00AAFF</color>\n'
               '    <color name="app_theme_splash">#FFFFFFFF</color>\n')
    write(os.path.join(values, 'styles.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    declared['style'].update(n.replace('_', '.') for n in names['style'])

    # ---- drawables and mipmaps
    dd = os.path.join(RES, 'drawable')
    os.makedirs(dd)
    value_drawables = []
    dkinds = {}
    for t in srcs.values():
        if 'R.drawable.' in t:
            for m in re.finditer(r'R\.drawable\.(\w+)\s*\)\s*(?:!!\s*)?as\??\s+(\w+Drawable)', t):
                dkinds[m.group(1)] = m.group(2)
    for i, n in enumerate(sorted(names['drawable'])):
        low = n.lower()
        col = color_for(n, i)
        if dkinds.get(n) == 'LayerDrawable':
            write(os.path.join(dd, n + '.xml'), HEAD + '<layer-list %s>\n    <item>\n        <shape android:shape="rectangle">\n'
                  '            <solid android:color="%s"/>\n            <size android:width="8dp" android:height="8dp"/>\n'
                  '        </shape>\n    </item>\n</layer-list>\n' % (ANDROID_NS, col))
            continue
        if dkinds.get(n) == 'GradientDrawable':
            low = 'shape_' + low
        if dkinds.get(n) in ('BitmapDrawable', 'NinePatchDrawable'):
            low = 'bitmap_' + low
        if not re.match(r'^[a-z0-9_.]+$', n):
            # a file name may not hold capitals: a colour drawable declared in values instead
            value_drawables.append('    <drawable name="%s">%s</drawable>\n' % (n, col))
            continue
        if low.startswith(('shape_', 'ripple_', 'selector_', 'rounded_', 'white_rounded', 'badge_', 'bg_', 'oval_', 'divider', 'bottom_split', 'shimmer')):
            shape = 'oval' if 'oval' in low or 'circle' in low else 'rectangle'
            size = '<size android:width="8dp" android:height="1dp"/>' if 'divider' in low or 'split' in low else ''
            corners = '<corners android:radius="8dp"/>' if 'round' in low or 'r8' in low or 'r4' in low else ''
            write(os.path.join(dd, n + '.xml'), HEAD + '<shape %s android:shape="%s">\n    <solid android:color="%s"/>\n    %s%s\n</shape>\n'
                  % (ANDROID_NS, shape, col, corners, size))
        else:
            c = int(col[1:], 16)
            a, r, g, b = (c >> 24) & 255, (c >> 16) & 255, (c >> 8) & 255, c & 255
            if a == 0:
                a = 0
            png(os.path.join(dd, n + '.png'), (r, g, b, a))
    if value_drawables:
        write(os.path.join(values, 'drawables.xml'), HEAD + '<resources>\n' + ''.join(value_drawables) + '</resources>\n')
    declared['drawable'].update(names['drawable'])
    for n in sorted(names['mipmap']):
        os.makedirs(os.path.join(RES, 'mipmap'), exist_ok=True)
        png(os.path.join(RES, 'mipmap', n + '.png'), (0, 170, 255, 255), 48)
    declared['mipmap'].update(names['mipmap'])

    # ---- anim / animator
    for n in sorted(names['anim']):
        low = n.lower()
        if 'fade' in low or 'alpha' in low or 'stay' in low or 'no_anim' in low:
            fr, to = ('1.0', '1.0') if ('stay' in low or 'no_anim' in low) else (('0.0', '1.0') if 'in' in low.split('_') else ('1.0', '0.0'))
            body = '<alpha %s android:duration="300" android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (ANDROID_NS, fr, to)
        else:
            fx, tx, fy, ty = '0%', '0%', '0%', '0%'
            if 'left' in low or 'right' in low:
                if 'from_left' in low or ('in_left' in low) or 'left_to_right' in low:
                    fx, tx = '-100%', '0%'
                elif 'exit_to_right' in low or 'out_right' in low:
                    fx, tx = '0%', '100%'
                elif 'to_left' in low or 'out_left' in low:
                    fx, tx = '0%', '-100%'
                else:
                    fx, tx = '100%', '0%'
            elif 'down' in low or 'top_to_bottom' in low or 'exit' in low:
                fy, ty = '0%', '100%'
            else:
                fy, ty = '100%', '0%'
            body = ('<translate %s android:duration="300" android:fromXDelta="%s" android:toXDelta="%s" '
                    'android:fromYDelta="%s" android:toYDelta="%s"/>\n' % (ANDROID_NS, fx, tx, fy, ty))
        write(os.path.join(RES, 'anim', n + '.xml'), HEAD + body)
    declared['anim'].update(names['anim'])
    for n in sorted(names['animator']):
        low = n.lower()
        fr, to = ('1.0', '0.0') if 'out' in low.split('_') else ('0.0', '1.0')
        write(os.path.join(RES, 'animator', n + '.xml'), HEAD +
              '<objectAnimator %s android:duration="200" android:propertyName="alpha" android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType"/>\n'
              % (ANDROID_NS, fr, to))
    declared['animator'].update(names['animator'])

    # ---- raw
    for n in sorted(names['raw']):
        rd = os.path.join(RES, 'raw')
        os.makedirs(rd, exist_ok=True)
        if n == 'countries':
            write(os.path.join(rd, 'countries.json'),
                  '[\n  {"iso": "RU", "tel": "7", "name": "Russia"},\n  {"iso": "KZ", "tel": "7", "name": "Kazakhstan"},\n'
                  '  {"iso": "BY", "tel": "375", "name": "Belarus"},\n  {"iso": "UA", "tel": "380", "name": "Ukraine"},\n'
                  '  {"iso": "AM", "tel": "374", "name": "Armenia"},\n  {"iso": "GE", "tel": "995", "name": "Georgia"},\n'
                  '  {"iso": "UZ", "tel": "998", "name": "Uzbekistan"},\n  {"iso": "KG", "tel": "996", "name": "Kyrgyzstan"},\n'
                  '  {"iso": "US", "tel": "1", "name": "United States"},\n  {"iso": "DE", "tel": "49", "name": "Germany"}\n]\n')
        elif n.startswith('p2p_'):
            wav(os.path.join(rd, n + '.wav'))
        elif n == 'map_style':
            write(os.path.join(rd, 'map_style.json'), '[]\n')
        else:
            write(os.path.join(rd, n + '.txt'), '\n')
    declared['raw'].update(names['raw'])

    # ---- fonts
    font_src = None
    for cand in ('/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf', '/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf'):
        if os.path.exists(cand):
            font_src = cand
            break
    if font_src is None:
        for d, _, fs in os.walk('/usr/share/fonts'):
            for f in fs:
                if f.endswith('.ttf') and font_src is None:
                    font_src = os.path.join(d, f)
    for n in sorted(names['font']):
        os.makedirs(os.path.join(RES, 'font'), exist_ok=True)
        shutil.copy(font_src, os.path.join(RES, 'font', n + '.ttf'))
    declared['font'].update(names['font'])

    # ---- xml
    xd = os.path.join(RES, 'xml')
    for n in sorted(names['xml']):
        if n == 'file_provider_paths' or 'provider' in n or 'paths' in n:
            body = ('<paths>\n    <cache-path name="cache" path="."/>\n    <files-path name="files" path="."/>\n'
                    '    <external-files-path name="external_files" path="."/>\n    <external-cache-path name="external_cache" path="."/>\n</paths>\n')
        elif n == 'authenticator':
            body = ('<account-authenticator %s android:accountType="com.selmetec.youla" android:icon="@mipmap/ic_launcher"\n'
                    '    android:smallIcon="@mipmap/ic_launcher" android:label="@string/app_name"/>\n' % ANDROID_NS)
        else:
            body = '<config/>\n'
        write(os.path.join(xd, n + '.xml'), HEAD + body)
    declared['xml'].update(names['xml'])

    # ---- navigation
    for n in sorted(names['navigation']):
        write(os.path.join(RES, 'navigation', n + '.xml'), HEAD +
              '<navigation %s xmlns:app="http://schemas.android.com/apk/res-auto" android:id="@+id/%s"/>\n' % (ANDROID_NS, n))
    declared['navigation'].update(names['navigation'])

    # ---- menus
    for n in sorted(names['menu']):
        items = menu_items.get(n, [])
        items = [i for i in items if i in declared['id']]
        body = ''
        for i in items:
            av = MENU_ACTION_VIEWS.get((n, i))
            extra = ''
            if av:
                extra = ('\n        android:actionViewClass="%s"\n        app:actionViewClass="%s"\n'
                         '        app:showAsAction="always|collapseActionView"' % (av, av))
            body += '    <item android:id="@id/%s" android:title="%s"%s/>\n' % (i, xml_text(text_for(i)), extra)
        write(os.path.join(RES, 'menu', n + '.xml'), HEAD + '<menu %s\n    xmlns:app="http://schemas.android.com/apk/res-auto">\n%s</menu>\n'
              % (ANDROID_NS, body))
    declared['menu'].update(names['menu'])

    # ---- layouts
    LAYOUT_NAMES.update(names['layout'])
    for n in sorted(names['layout']):
        views = dict(layout_views.get(n, {}))
        for i in synth.get(n, ()):
            views.setdefault(i, None)
        db = dbind.get(n)
        # children: [type, id, tag, parent key (an id or 'tag:binding_N'), nested children]
        children = []
        root_attrs = ''
        root_type = None
        for idn, cls in btsv.get(n, ()):
            if idn.startswith('tag:layout/'):
                root_attrs = ' android:tag="%s"' % idn[4:]
                parts = cls.split()
                if len(parts) > 1:
                    root_type = parts[1]
                elif parts and parts[0] != '(root)':
                    root_type = parts[0]
                continue
            parent = None
            if cls.startswith('include:'):
                parts = cls.split()
                ty = parts[0][len('include:'):]
                if len(parts) > 1 and parts[1].startswith('in:'):
                    parent = parts[1][3:]
            else:
                ty = cls
            if idn == '-':
                children.append([ty, None, None, parent])
            elif idn.startswith('tag:'):
                children.append([ty, None, idn[4:], parent])
            else:
                views.pop(idn, None)
                children.append([ty, idn, None, parent])
        if db and btsv.get(n):
            db = None
        if db:
            with_ids, idx_type, tagged = db
            root_attrs = ' android:tag="layout/%s_0"' % n
            byidx = {v: k for k, v in with_ids.items()}
            for idx in sorted(set(idx_type) | set(byidx) | tagged):
                if idx == 0:
                    continue
                ty = idx_type.get(idx)
                idn = byidx.get(idx)
                if idn:
                    views.pop(idn, None)
                    children.append([ty or guess_type(idn), idn, None, None])
                else:
                    children.append([ty or 'View', None, 'binding_%d' % idx, None])
        for i in sorted(views):
            if i not in declared['id']:
                continue
            children.append([views[i] or guess_type(i), i, None, None])

        keyed = {}
        for c in children:
            c[0] = clean_view_type(resolve_simple_fqn(c[0]) if not c[0].startswith('@layout/') else c[0], c[1])
            if c[1]:
                keyed[c[1]] = c
            if c[2]:
                keyed['tag:' + c[2]] = c
        nested = collections.defaultdict(list)
        top = []
        for c in children:
            if c[3] and c[3] in keyed and keyed[c[3]] is not c:
                nested[id(keyed[c[3]])].append(c)
            else:
                top.append(c)

        def render(c, depth):
            ty, idn, tag = c[0], c[1], c[2]
            pad = '    ' * depth
            a = ''
            if idn:
                a += ' android:id="@id/%s"' % idn
            if tag:
                a += ' android:tag="%s"' % tag
            if ty.startswith('@layout/'):
                return '%s<include layout="%s"%s/>\n' % (pad, ty, a)
            kids = nested.get(id(c), [])
            if ty.startswith('class:'):
                open_tag, close_tag = 'view class="%s"' % ty[6:], 'view'
            else:
                if kids and ty in NOT_GROUPS:
                    ty = 'FrameLayout'
                open_tag, close_tag = ty, ty
            head = '%s<%s%s\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"' % (
                pad, open_tag, a, pad, pad)
            if ty == 'LinearLayout':
                head += '\n%s    android:orientation="vertical"' % pad
            if not kids:
                return head + '/>\n'
            return head + '>\n' + ''.join(render(k, depth + 1) for k in kids) + '%s</%s>\n' % (pad, close_tag)

        rt = root_type or ROOT_TYPES.get(n)
        root = clean_view_type(resolve_simple_fqn(rt), None) if rt else 'FrameLayout'
        if root in ('ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView') and len(top) > 1:
            # a scroll view holds one child: the views go into a column inside it
            body = ('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n'
                    '        android:orientation="vertical">\n' + ''.join(render(c, 2) for c in top) + '    </LinearLayout>\n')
        else:
            body = ''.join(render(c, 1) for c in top)
        if root in ('com.google.android.material.tabs.TabLayout', 'androidx.viewpager.widget.ViewPager',
                    'androidx.viewpager2.widget.ViewPager2'):
            body = ''
        if root.startswith(('@layout/', 'class:')):
            root = 'FrameLayout'
        if root in NOT_GROUPS:
            body = ''
        if root in ('ViewGroup', 'FrameLayout'):
            root = 'FrameLayout'
        if root == 'androidx.recyclerview.widget.RecyclerView' or root == 'ListView':
            body = ''
        if root == 'LinearLayout':
            root_attrs += '\n    android:orientation="vertical"'
        write(os.path.join(RES, 'layout', n + '.xml'), HEAD +
              '<%s %s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"%s>\n%s</%s>\n'
              % (root, ANDROID_NS, root_attrs, body, root))
    declared['layout'].update(names['layout'])

    # ---- public.xml: pin the ids the tree's R.java files give
    pins = {}
    type_byte = {}
    for (t, n), c in rvals.items():
        key_name = n.replace('_', '.') if t == 'style' else n
        if key_name not in declared.get(t, ()):
            continue
        v = forced.get((t, n)) or sorted(c.items(), key=lambda kv: (-kv[1], kv[0]))[0][0]
        pins[(t, key_name)] = v
    bytes_per_type = collections.defaultdict(collections.Counter)
    for (t, n), v in pins.items():
        bytes_per_type[t][(v >> 16) & 0xff] += 1
    for t, c in bytes_per_type.items():
        type_byte[t] = c.most_common(1)[0][0]
    used = {}
    unpinned = []
    final = {}
    for (t, n), v in sorted(pins.items()):
        if t in ('attr', 'anim'):
            # aapt v1 insists that attr is type 1, the byte the R.java files give anim
            unpinned.append((t, n, v, 'aapt v1 needs attr as type 1'))
            continue
        if (v >> 16) & 0xff != type_byte[t]:
            unpinned.append((t, n, v, 'type byte'))
            continue
        if v in used:
            unpinned.append((t, n, v, 'collides with %s' % used[v]))
            continue
        used[v] = n
        final[(t, n)] = v
    # the type bytes must differ between types
    out = ['    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v) for (t, n), v in sorted(final.items(), key=lambda kv: kv[1])]
    write(os.path.join(values, 'public.xml'), HEAD + '<resources>\n' + ''.join(out) + '</resources>\n')
    with open(os.path.join(ROOT, 'tools', 'gen-res-unpinned.txt'), 'w') as f:
        for u in unpinned:
            f.write('%s %s 0x%08x %s\n' % u)

    # ---- assets
    write_assets(font_src)
    print('manifest (activities, services, receivers, providers):', write_manifest(srcs))
    print('declared:', {t: len(v) for t, v in sorted(declared.items())}, 'pinned:', len(final), 'unpinned:', len(unpinned))


CLASS_INDEX = {}
LAYOUT_NAMES = set()


DECLARED = set()
ABSTRACT = set()
SUBCLASSES = {}


def build_class_index(srcs):
    """Simple name -> FQNs of the classes the tree declares (top level, by package)."""
    idx = collections.defaultdict(set)
    for p, t in srcs.items():
        pm = re.search(r'^package\s+([\w.]+)', t, re.M)
        if not pm:
            continue
        for m in re.finditer(r'^((?:[\w@]+\s+)*?)(?:class|object|interface)\s+(\w+)([^{]*)', t, re.M):
            fq = pm.group(1) + '.' + m.group(2)
            idx[m.group(2)].add(fq)
            DECLARED.add(fq)
            if 'abstract' in m.group(1) or 'sealed' in m.group(1):
                ABSTRACT.add(fq)
            sm = re.search(r'(?:\bextends\s+|\)\s*:\s*|^\s*:\s*)([A-Z][\w.]*)', m.group(3))
            if sm and 'abstract' not in m.group(1):
                SUBCLASSES.setdefault(sm.group(1).rsplit('.', 1)[-1], []).append(fq)
    CLASS_INDEX.update(idx)


NOT_VIEW_SUFFIXES = ('Fragment', 'Activity', 'Adapter', 'Presenter', 'Listener', 'Callback', 'Manager', 'ViewModel',
                     'Delegate', 'ViewHolder', 'Dialog', 'Model', 'Router', 'Interactor', 'Provider', 'Binding')


def project_view(ty):
    """A project view class named by an import that the tree declares elsewhere: the one that stands.
    An abstract view class gives way to a concrete subclass."""
    if ty in ABSTRACT:
        subs = sorted(s for s in SUBCLASSES.get(ty.rsplit('.', 1)[-1], ()) if s not in ABSTRACT)
        if subs:
            return subs[0]
    if ty in DECLARED or not ty.startswith(('com.selmetec.', 'ru.', 'com.vk.')):
        return ty
    c = CLASS_INDEX.get(ty.rsplit('.', 1)[-1])
    if c and len(c) == 1:
        return next(iter(c))
    return ty


def clean_view_type(ty, idn):
    """Returns a tag name, '@layout/x' for an included binding, or 'class:Outer$Inner' for nested classes."""
    if not ty:
        return guess_type(idn or '')
    if ty.startswith('@layout/'):
        return ty
    simple = ty.rsplit('.', 1)[-1]
    if simple.endswith('Binding'):
        lay = re.sub(r'(?<!^)(?=[A-Z])', '_', simple[:-len('Binding')]).lower()
        if lay in LAYOUT_NAMES:
            return '@layout/' + lay
        return 'FrameLayout'
    if not simple[:1].isupper() or ty.startswith('this.') or simple.upper() == simple or simple.endswith(NOT_VIEW_SUFFIXES):
        return guess_type(idn or '')
    if '.' not in ty:
        if ty in FRAMEWORK_VIEWS:
            return ty
        if ty in ABSTRACT_VIEWS:
            return ABSTRACT_VIEWS[ty]
        if ty in KNOWN_FQN:
            return KNOWN_FQN[ty]
        c = CLASS_INDEX.get(ty)
        if c and len(c) == 1:
            return next(iter(c))
        return guess_type(idn or '')
    parts = ty.split('.')
    if len(parts) > 1 and parts[-2][:1].isupper() and ty not in DECLARED:
        # nested class: Outer$Inner, written through <view class=...>
        outer = [i for i, p in enumerate(parts) if p[:1].isupper()][0]
        return 'class:' + '.'.join(parts[:outer + 1]) + '$' + '$'.join(parts[outer + 1:])
    return project_view(ty)


def resolve_simple_fqn(ty):
    if ty.startswith('android.widget.') or ty.startswith('android.view.') or ty.startswith('android.webkit.'):
        s = ty.rsplit('.', 1)[1]
        return ABSTRACT_VIEWS.get(s, s)
    return ty


def write_assets(font_src):
    if os.path.isdir(ASSETS):
        shutil.rmtree(ASSETS)
    # the map controller script is kept as a file beside this script
    os.makedirs(ASSETS, exist_ok=True)
    shutil.copy(os.path.join(ROOT, 'tools', 'assets', 'MapController.js'), os.path.join(ASSETS, 'MapController.js'))
    shutil.copytree(os.path.join(ROOT, 'tools', 'assets', 'webtemplates'), os.path.join(ASSETS, 'webtemplates'))
    os.makedirs(os.path.join(ASSETS, 'fonts'), exist_ok=True)
    shutil.copy(font_src, os.path.join(ASSETS, 'fonts', 'RoubleFont.ttf'))


# ---------------------------------------------------------------- manifest
LEGACY_DIRS = set('activities adapters analitycs database db fcm fragments gcm intent receiver service services social '
                  'viewholders views widgets'.split())
KINDS = (('Activity', 'activity'), ('Service', 'service'), ('Receiver', 'receiver'), ('Provider', 'provider'))


def kind_of(name):
    for suf, k in KINDS:
        if name.endswith(suf):
            return k
    return None


def fqn_in(simple, text, path):
    m = re.search(r'^import\s+([\w.]+\.' + re.escape(simple) + r')\s*;?\s*$', text, re.M)
    if m:
        return m.group(1)
    pm = re.search(r'^package\s+([\w.]+)', text, re.M)
    return (pm.group(1) + '.' + simple) if pm else None


def manifest_components(srcs):
    comps = {}
    declared_classes = {}
    for path, t in srcs.items():
        rel = os.path.relpath(path, SRC)
        if not rel.startswith('com/selmetec/youla/'):
            continue
        pm = re.search(r'^package\s+([\w.]+)', t, re.M)
        pkg = pm.group(1) if pm else ''
        for m in re.finditer(r'^((?:(?:public|internal|open|final|abstract|sealed|private)\s+)*)class\s+(\w+)([^{]*)', t, re.M):
            if 'abstract' in m.group(1) or 'sealed' in m.group(1) or 'private' in m.group(1):
                continue
            sup = re.sub(r'\([^()]*\)', '', m.group(3))
            sup = sup.split(':', 1)[1] if ':' in sup else (sup.split('extends', 1)[1] if 'extends' in sup else '')
            k = kind_of(m.group(2))
            need = {'activity': 'Activity', 'service': 'Service', 'receiver': 'Receiver', 'provider': 'ContentProvider'}.get(k)
            if need and need in sup:
                declared_classes[pkg + '.' + m.group(2)] = rel
        # dagger-android injectors (the current graph's and the generated ones)
        for m in re.finditer(r'AndroidInjector<\s*([\w.]+)\s*>', t):
            s = m.group(1)
            if kind_of(s.rsplit('.', 1)[-1]):
                f = s if '.' in s else fqn_in(s, t, path)
                if f:
                    comps[f] = 'DI'
        for m in re.finditer(r'@ContributesAndroidInjector[^\n]*\n\s*(?:abstract\s+)?fun\s+\w+\(\)\s*:\s*([\w.]+)', t):
            s = m.group(1)
            if kind_of(s.rsplit('.', 1)[-1]):
                f = s if '.' in s else fqn_in(s, t, path)
                if f:
                    comps[f] = 'DI'
    # current-generation concrete activities, services and receivers of the app
    for f, rel in declared_classes.items():
        parts = rel.split('/')
        if len(parts) > 3 and parts[3] in LEGACY_DIRS:
            continue
        if kind_of(f.rsplit('.', 1)[-1]) and f not in comps:
            comps[f] = 'current'
    # legacy package copies whose current one exists are left to the current one
    return comps


def write_manifest(srcs):
    comps = manifest_components(srcs)
    special = {
        'com.selmetec.youla.main.start.SplashActivity', 'com.selmetec.youla.main.casa.CasaActivity',
        'com.selmetec.youla.main.start.InfoActivity', 'com.selmetec.youla.p2p.service.P2pService',
        'com.selmetec.youla.features.network.YAccountService', 'com.selmetec.youla.network.YAccountService',
        'com.selmetec.youla.base.database.impl.YContentProvider', 'com.selmetec.youla.database.YContentProvider',
    }
    acts, svcs, rcvs, provs = [], [], [], []
    for f in sorted(comps):
        if f in special or '$' in f or f.startswith(('android.', 'androidx.')):
            continue
        k = kind_of(f.rsplit('.', 1)[-1])
        {'activity': acts, 'service': svcs, 'receiver': rcvs, 'provider': provs}[k].append(f)
    perms = ['INTERNET', 'ACCESS_NETWORK_STATE', 'ACCESS_WIFI_STATE', 'ACCESS_FINE_LOCATION', 'ACCESS_COARSE_LOCATION',
             'CAMERA', 'RECORD_AUDIO', 'MODIFY_AUDIO_SETTINGS', 'CALL_PHONE', 'READ_PHONE_STATE', 'READ_PHONE_NUMBERS',
             'READ_CALL_LOG', 'ACTIVITY_RECOGNITION', 'POST_NOTIFICATIONS', 'VIBRATE', 'WAKE_LOCK',
             'FOREGROUND_SERVICE', 'FOREGROUND_SERVICE_PHONE_CALL', 'FOREGROUND_SERVICE_DATA_SYNC', 'MANAGE_OWN_CALLS',
             'USE_FULL_SCREEN_INTENT', 'RECEIVE_BOOT_COMPLETED', 'GET_ACCOUNTS', 'MANAGE_ACCOUNTS',
             'AUTHENTICATE_ACCOUNTS', 'USE_CREDENTIALS', 'READ_MEDIA_IMAGES', 'READ_MEDIA_VIDEO',
             'READ_MEDIA_VISUAL_USER_SELECTED', 'BLUETOOTH', 'BLUETOOTH_CONNECT']
    L = []
    a = L.append
    a(HEAD)
    a('<manifest xmlns:android="http://schemas.android.com/apk/res/android"\n'
      '    xmlns:tools="http://schemas.android.com/tools"\n'
      '    package="com.selmetec.youla"\n    android:versionCode="1"\n    android:versionName="1.0">\n\n')
    a('    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34"/>\n\n')
    for p in perms:
        a('    <uses-permission android:name="android.permission.%s"/>\n' % p)
    a('    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" android:maxSdkVersion="32"/>\n')
    a('    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" android:maxSdkVersion="28"/>\n\n')
    a('    <uses-feature android:name="android.hardware.camera" android:required="false"/>\n')
    a('    <uses-feature android:name="android.hardware.location.gps" android:required="false"/>\n')
    a('    <uses-feature android:name="android.hardware.telephony" android:required="false"/>\n\n')
    a('    <application\n        android:name=".YApplication"\n        android:allowBackup="false"\n'
      '        android:icon="@mipmap/ic_launcher"\n        android:label="@string/app_name"\n'
      '        android:supportsRtl="true"\n        android:usesCleartextTraffic="true"\n        android:theme="@style/AppTheme">\n\n')
    # Google Play services views (maps, native ads) check that the app names the services version it was built with
    a('        <meta-data\n            android:name="com.google.android.gms.version"\n'
      '            android:value="@integer/google_play_services_version"/>\n\n')
    a('        <activity\n            android:name=".main.start.SplashActivity"\n            android:exported="true"\n'
      '            android:theme="@style/Theme.App.Starting">\n'
      '            <intent-filter>\n                <action android:name="android.intent.action.MAIN"/>\n'
      '                <category android:name="android.intent.category.LAUNCHER"/>\n            </intent-filter>\n'
      '        </activity>\n\n')
    scheme = ('            <intent-filter>\n                <action android:name="android.intent.action.VIEW"/>\n'
              '                <category android:name="android.intent.category.DEFAULT"/>\n'
              '                <category android:name="android.intent.category.BROWSABLE"/>\n'
              '                <data android:scheme="youla"/>\n            </intent-filter>\n')
    a('        <activity\n            android:name=".main.casa.CasaActivity"\n            android:exported="true"\n'
      '            android:launchMode="singleTask"\n            android:windowSoftInputMode="adjustResize">\n' + scheme +
      '        </activity>\n\n')
    a('        <activity\n            android:name=".main.start.InfoActivity"\n            android:exported="true"\n'
      '            android:theme="@style/Theme.Translucent.App"\n            android:noHistory="true">\n' + scheme +
      '            <intent-filter android:autoVerify="true">\n                <action android:name="android.intent.action.VIEW"/>\n'
      '                <category android:name="android.intent.category.DEFAULT"/>\n'
      '                <category android:name="android.intent.category.BROWSABLE"/>\n'
      '                <data android:scheme="https"/>\n                <data android:scheme="http"/>\n'
      '                <data android:host="marketplace.example"/>\n                <data android:host="short-link.example"/>\n'
      '                <data android:host="links.marketplace.example"/>\n            </intent-filter>\n'
      '            <intent-filter>\n                <action android:name="vc21155"/>\n'
      '                <category android:name="android.intent.category.DEFAULT"/>\n            </intent-filter>\n'
      '            <intent-filter>\n                <action android:name="com.selmetec.youla.CopyToClipBoard"/>\n'
      '                <category android:name="android.intent.category.DEFAULT"/>\n            </intent-filter>\n'
      '        </activity>\n\n')

    def short(f):
        return f[len('com.selmetec.youla'):] if f.startswith('com.selmetec.youla.') else f
    translucent = set()
    for path, t in srcs.items():
        if 'TranslucentActivity' in t:
            pm = re.search(r'^package\s+([\w.]+)', t, re.M)
            for m in re.finditer(r'class\s+(\w+)[^{]*\bTranslucentActivity\b', t):
                if pm:
                    translucent.add(pm.group(1) + '.' + m.group(1))
    for f in acts:
        if f in translucent or f.rsplit('.', 1)[-1].startswith('Translucent'):
            # activities marked TranslucentActivity draw over the screen below them
            a('        <activity android:name="%s" android:exported="false" android:theme="@style/Theme.Translucent.App"/>\n' % short(f))
        else:
            a('        <activity android:name="%s" android:exported="false"/>\n' % short(f))
    a('\n        <service\n            android:name=".p2p.service.P2pService"\n            android:exported="false"\n'
      '            android:foregroundServiceType="phoneCall"/>\n')
    a('        <service\n            android:name=".features.network.YAccountService"\n            android:exported="true">\n'
      '            <intent-filter>\n                <action android:name="android.accounts.AccountAuthenticator"/>\n'
      '            </intent-filter>\n            <meta-data\n                android:name="android.accounts.AccountAuthenticator"\n'
      '                android:resource="@xml/authenticator"/>\n        </service>\n')
    for f in svcs:
        a('        <service android:name="%s" android:exported="false"/>\n' % short(f))
    a('\n')
    for f in rcvs:
        a('        <receiver android:name="%s" android:exported="false"/>\n' % short(f))
    a('\n        <provider\n            android:name=".base.database.impl.YContentProvider"\n'
      '            android:authorities="com.selmetec.youla.cp"\n            android:exported="false"/>\n')
    for f in provs:
        a('        <provider android:name="%s" android:authorities="%s" android:exported="false"/>\n' % (short(f), f.lower()))
    a('        <provider\n            android:name="androidx.core.content.FileProvider"\n'
      '            android:authorities="com.selmetec.youla.provider"\n            android:exported="false"\n'
      '            android:grantUriPermissions="true">\n            <meta-data\n'
      '                android:name="android.support.FILE_PROVIDER_PATHS"\n'
      '                android:resource="@xml/file_provider_paths"/>\n        </provider>\n')
    a('        <!-- The androidx.startup initializers of the AARs in the build, as a manifest merge lists them; WorkManager\n             is initialized by hand (UtilModule), so its initializer is not listed. -->\n        <provider\n            android:name="androidx.startup.InitializationProvider"\n            android:authorities="com.selmetec.youla.androidx-startup"\n            android:exported="false">\n            <meta-data android:name="androidx.emoji2.text.EmojiCompatInitializer" android:value="androidx.startup"/>\n            <meta-data android:name="androidx.lifecycle.ProcessLifecycleInitializer" android:value="androidx.startup"/>\n            <meta-data android:name="androidx.profileinstaller.ProfileInstallerInitializer" android:value="androidx.startup"/>\n        </provider>\n\n')
    a('        <!-- What the Firebase AARs\' manifests add when a Gradle build merges them: the init provider and the\n             component registrars of the Firebase libraries in the build. No Firebase project is set up for this\n             build (res/values/firebase.xml holds placeholder ids), so Crashlytics and Analytics collect nothing. -->\n        <provider\n            android:name="com.google.firebase.provider.FirebaseInitProvider"\n            android:authorities="com.selmetec.youla.firebaseinitprovider"\n            android:exported="false"\n            android:initOrder="100"/>\n        <service\n            android:name="com.google.firebase.components.ComponentDiscoveryService"\n            android:exported="false">\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.ktx.FirebaseCommonKtxRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.crashlytics.CrashlyticsRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.datatransport.TransportRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.iid.Registrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.sessions.FirebaseSessionsRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n            <meta-data\n                android:name="com.google.firebase.components:com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar"\n                android:value="com.google.firebase.components.ComponentRegistrar"/>\n        </service>\n        <meta-data android:name="firebase_crashlytics_collection_enabled" android:value="false"/>\n        <meta-data android:name="firebase_analytics_collection_enabled" android:value="false"/>\n\n')
    a('    </application>\n</manifest>\n')
    write(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), ''.join(L))
    return len(acts), len(svcs), len(rcvs), len(provs)


if __name__ == '__main__':
    main()
