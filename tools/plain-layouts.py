#!/usr/bin/env python3
"""Puts the placeholder layouts (tools/gen-res.py's, edited by hand since) in their plainest readable form.

Usage (from the repo root): python3 tools/plain-layouts.py   (rewrites src/main/res/layout/*.xml in place; a
second run changes nothing). It reads the code (src/main/java, stubs) to see what each layout must keep:
1. a FrameLayout (the root, or a nested one) holding two or more children becomes a vertical LinearLayout, unless
   the code needs a FrameLayout there (the view cast or typed as FrameLayout, or a fragment container): a root
   that must stay gets its children in one inner vertical LinearLayout; where the code casts a child's layout
   params to FrameLayout's (or a file that reads the layout uses them), the layout stays as it is;
2. a list row (inflated with a parent and false, in a holder, adapter or delegate, or named item_* / *_item*) is
   as high as its content, unless it is itself a list made match_parent; a ViewPager2's page (PAGES) fills it;
3. in a screen, the list (a YRecyclerView too; not a horizontal one: a strip of tabs or bubbles is as high as its rows), pager, web
   view, map, scroll view or fragment container of a vertical LinearLayout takes the room that is left (0dp, weight 1); of several, the one that is match_parent, else those the
   code reads; a bare View, and an empty pager, scroll view or swipe layout that does not, is 0dp (with no
   content it would take all the room left);
4. a ConstraintLayout whose children have no constraints (but the chain this rule writes) holds them one below
   another, in their order;
5. a progress bar or shimmer, an error, empty or progress view the code shows or hides, and a list dummy
   (LRVDummy) in a row, or one the code never reads, is gone until the code shows it;
6. in a vertical LinearLayout, or a ConstraintLayout that rule 4 stacks, a toolbar or app bar (Toolbar,
   AppBarLayout, CollapsingToolbarLayout or a class that extends one) with shown views before it moves up before
   them (0-high and gone views may stay above it), and a footer button (FooterButtonComponent, which takes the
   bottom inset) of the root goes down after its shown views (empty layouts after it may stay); not in a list row,
   a layout the code adds into another view or one that another layout includes (no screen's bars there).
Everything else (attributes, order, ids, classes, other structure) stays as it is.
"""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LAYOUTS = os.path.join(ROOT, 'src/main/res/layout')
A = 'android:'
FILL = {'RecyclerView', 'YRecyclerView', 'ViewPager', 'ViewPager2', 'WebView', 'MapView', 'ScrollView', 'NestedScrollView',
        'FragmentContainerView', 'ListView', 'GridView', 'SwipeRefreshLayout', 'HorizontalScrollView'}
STATE = {'ProgressBar', 'ContentLoadingProgressBar', 'ShimmerFrameLayout', 'CircularProgressIndicator',
         'LinearProgressIndicator'}
STATE_ID = re.compile(r'(^|_)(error|empty|progress|shimmer|skeleton|loader|loading)'
                      r'(_(view|layout|container|bar|card|block|dummy|text|tv|iv|image|v|pb|ll|fl))?$', re.I)
EATS = {'ViewPager', 'ViewPager2', 'SwipeRefreshLayout', 'ScrollView', 'NestedScrollView', 'HorizontalScrollView'}
# the layouts the code's ViewPager2s hold as pages (their holders say so, not the layouts: named here), which must
# fill the pager (ViewPager2 throws "Pages must fill the whole ViewPager2" at a page that is not match_parent)
PAGES = {'onboarding_item_page', 'store_info_image', 'item_promoted_super_product_image', 'feed_island_bundle_item',
         'item_profile_confirmation_welcome_page', 'vk_universal_onboarding_item'}
HELPERS = HELPERS = ('Group', 'Barrier', 'Guideline', 'Flow', 'Layer', 'ViewStub')
EMPTY = {'FrameLayout', 'LinearLayout', 'RelativeLayout', 'androidx.constraintlayout.widget.ConstraintLayout'}
BARS = {'Toolbar', 'MaterialToolbar', 'AppBarLayout', 'CollapsingToolbarLayout'}
SETS = re.compile(r'isVisible|isGone|isInvisible|[vV]isibility')
SHOWS = re.compile(r'isVisible|isGone|isInvisible|[vV]isibility|\.show\(|\.hide\(|visible\(|gone\(')


def camel(name):
    return ''.join(p[:1].upper() + p[1:] for p in name.split('_'))


def lower_camel(name):
    c = camel(name)
    return c[:1].lower() + c[1:]


# ---- the code (what the build compiles: left-out.txt's files are not read)
with open(os.path.join(ROOT, 'left-out.txt'), encoding='utf-8') as h:
    left_out = {os.path.join(ROOT, l.split('\t')[0].strip() if l.startswith('stubs/') else 'src/main/java/' + l.split('\t')[0].strip())
                for l in h if l.strip() and not l.startswith('#')}
sources = {}
for top in ('src/main/java', 'stubs'):
    for d, _, fs in os.walk(os.path.join(ROOT, top)):
        for f in fs:
            if f.endswith(('.kt', '.java')) and os.path.join(d, f) not in left_out:
                p = os.path.join(d, f)
                with open(p, encoding='utf-8', errors='replace') as h:
                    sources[p] = h.read()

layout_names = sorted(f[:-4] for f in os.listdir(LAYOUTS) if f.endswith('.xml'))
by_binding = {camel(n) + 'Binding': n for n in layout_names}
included = set()   # layouts that other layouts include
for n in layout_names:
    with open(os.path.join(LAYOUTS, n + '.xml'), encoding='utf-8') as h:
        included |= set(re.findall(r'<include\b[^>]*?layout="@layout/(\w+)"', h.read()))
refs = {}          # layout -> files that read it
rows = set()       # layouts inflated as list rows
framed = set()     # layouts whose root the code reads as a FrameLayout
frame_lp = set()   # layouts read by a file that uses FrameLayout.LayoutParams
containers = set() # ids used as fragment containers
supers = {}        # simple class name -> simple super class name
lp_views = set()   # views that cast their own layout params to FrameLayout's
lp_ids, lp_props = set(), set()  # ids (and binding properties) whose layout params the code casts to FrameLayout's
added = set()      # layouts the code inflates and adds into another view
FRAGMENT_FILE = re.compile(r'Fragment\.(kt|java)$')  # a fragment's onCreateView inflates its screen with (parent, false)
ROW_FILE = re.compile(r'(Holder|Adapter|Delegate|Vh|Cell|Item)\w*\.(kt|java)$')
for p, s in sources.items():
    names = set(re.findall(r'R\.layout\.(\w+)', s))
    names |= {by_binding[b] for b in re.findall(r'\b(\w+Binding)(?:Impl)?\b', s) if b in by_binding}
    for n in names:
        refs.setdefault(n, set()).add(p)
        if 'FrameLayout.LayoutParams' in s:
            frame_lp.add(n)
    for m in re.finditer(r'inflate\(\s*(?:\w+\s*,\s*)?R\.layout\.(\w+)\s*(,\s*(\w+)\s*,\s*false|,\s*false|\))', s):
        if m.group(3) in ('parent', 'viewGroup', 'parentView', 'root') and not FRAGMENT_FILE.search(p) or ROW_FILE.search(p) or 'parent.inflate' in s[max(0, m.start() - 8):m.start() + 7]:
            rows.add(m.group(1))
    for m in re.finditer(r'\b(\w+Binding)\.inflate\([^()]*,\s*(\w+)\s*,\s*false\)', s):
        if m.group(1) in by_binding and (m.group(2) == 'parent' or ROW_FILE.search(p)):
            rows.add(by_binding[m.group(1)])
    for line in s.splitlines():
        if 'FrameLayout' in line and re.search(r'as\??\s+FrameLayout\b|\(\s*(android\.widget\.)?FrameLayout\s*\)|<FrameLayout>', line):
            for n in re.findall(r'R\.layout\.(\w+)', line):
                framed.add(n)
    # a data-binding class whose root slot is a FrameLayout
    m = re.search(r'class (\w+Binding)Impl\b', s)
    if m and m.group(1) in by_binding and re.search(r'FrameLayout\)\s*bindings\[0\]', s):
        framed.add(by_binding[m.group(1)])
    added |= {m.group(2) for m in re.finditer(r'\b(\w+)\s*=\s*[\w.]*inflate\(\s*(?:\w+\s*,\s*)?R\.layout\.(\w+)[^\n]*\n'
                                             r'(?:[^\n]*\n){0,40}?[^\n]*\.addView\(\s*\1\b', s)}
    containers |= set(re.findall(r'\.(?:replace|add)\(\s*R\.id\.(\w+)', s))
    containers |= set(re.findall(r'(?:containerViewId|containerId|fragmentContainerId)\s*[=:]\s*R\.id\.(\w+)', s))
    containers |= set(re.findall(r'findFragmentById\(\s*R\.id\.(\w+)', s))
    containers |= set(re.findall(r'(?:Navigator|FragmentDelegate)\((?:[^()]|\([^()]*\))*?R\.id\.(\w+)', s))
    for v in re.findall(r'(?:\b(\w+)\??\.layoutParams as\??\s+|\.updateLayoutParams<)FrameLayout\.LayoutParams|'
                        r'\(\s*FrameLayout\.LayoutParams\s*\)\s*(\w+)\.getLayoutParams\(\)', s):
        v = v[0] or v[1]
        lp_props.add(v)
        lp_ids.update(re.findall(r'\b%s\s*(?::\s*[\w<>?.]+\s*)?=[^\n]*R\.id\.(\w+)' % re.escape(v), s))
    if re.search(r'(?<![.\w])layoutParams as\??\s+FrameLayout\.LayoutParams|\(FrameLayout\.LayoutParams\)\s*(this\.)?getLayoutParams\(\)', s):
        lp_views |= set(re.findall(r'\bclass (\w+)', s))
    for m in re.finditer(r'\bclass (\w+)\b[^{;]*?(?:\)\s*:|\bextends|^\s*:|\s:)\s*([\w.]+)', s, re.M):
        supers.setdefault(m.group(1), m.group(2).split('.')[-1])


def chain(tag):
    seen = []
    name = tag.split('.')[-1]
    while name and name not in seen and len(seen) < 12:
        seen.append(name)
        name = supers.get(name)
    return seen


def is_a(tag, kinds):
    return any(n in kinds for n in chain(tag))


def reads_as_frame(view_id, files):
    if not view_id:
        return False
    pat = re.compile(r'R\.id\.%s\b|\b%s\b' % (view_id, lower_camel(view_id) if '_' in view_id else '\x00'))
    for p in files:
        for line in sources[p].splitlines():
            if pat.search(line) and re.search(r'\bFrameLayout\b(?!\.LayoutParams)', line):
                return True
    return False


def shown_by_code(view_id, files):
    pat = re.compile(r'R\.id\.%s\b|\.%s\b|\b%s\b' % (view_id, lower_camel(view_id), view_id))
    return any(pat.search(sources[p]) and SHOWS.search(sources[p]) for p in files)


def set_visible_by_code(view_id, files):
    """A list dummy's show() shows only its inside: the code must set the view's own visibility."""
    pat = re.compile(r'\b(%s|%s)\b' % (view_id, lower_camel(view_id)))
    return any(pat.search(line) and SETS.search(line) for p in files for line in sources[p].splitlines())


# ---- the layouts: a small tree over the text, so that what is not changed stays byte for byte
TAG = re.compile(r'<(/?)([\w.:-]+)((?:[^>"]|"[^"]*")*?)(/?)>')


class El:
    def __init__(self, tag, start, end, attrs):
        self.tag, self.start, self.end, self.attrs = tag, start, end, attrs
        self.close = None
        self.kids = []


def parse(text):
    root, stack = None, []
    for m in TAG.finditer(text):
        if m.group(2).startswith('?') or text[m.start():m.start() + 4] == '<!--':
            continue
        if m.group(1):
            stack.pop().close = (m.start(), m.end())
            continue
        e = El(m.group(2), m.start(), m.end(), dict(re.findall(r'([\w:]+)="([^"]*)"', m.group(3))))
        if stack:
            stack[-1].kids.append(e)
        else:
            root = e
        if not m.group(4):
            stack.append(e)
    return root


def vid(e):
    v = e.attrs.get(A + 'id', '')
    return v.split('/')[-1] if v else ''


def stacked(e):
    """A ConstraintLayout whose children have no constraints but the chain of rule 4 (in any order)."""
    ids = {vid(c) for c in e.kids}
    return e.tag.endswith('ConstraintLayout') and all(
        a == 'app:layout_constraintTop_toBottomOf' and v.split('/')[-1] in ids
        for c in e.kids for a, v in c.attrs.items() if 'layout_constraint' in a)


def bars_first(name, text):
    """Rule 6: a toolbar or app bar moves up before the shown views before it; the screen's footer button down."""
    if name in rows or name.startswith('item_') or '_item' in name or name in added or name in included:
        return text

    def shown(k):
        return k.attrs.get(A + 'visibility') != 'gone' and (
            k.attrs.get(A + 'layout_height') != '0dp' or A + 'layout_weight' in k.attrs)

    def bar(k):
        return shown(k) and is_a(k.tag, BARS)

    def foot(k):
        return shown(k) and is_a(k.tag, {'FooterButtonComponent'})

    def find(e, is_root):
        """The children to reorder, and which moves: the bars up (first) or the root's footer buttons down."""
        if (e.tag == 'LinearLayout' and e.attrs.get(A + 'orientation') == 'vertical') or stacked(e):
            first = next((i for i, k in enumerate(e.kids) if shown(k) and not bar(k)), None)
            if first is not None and any(bar(k) for k in e.kids[first:]):
                return e.kids[first:], bar, True
            last = max((i for i, k in enumerate(e.kids) if shown(k) and not foot(k) and (k.kids or k.tag not in EMPTY)), default=-1)
            if is_root and last > 0 and any(foot(k) for k in e.kids[:last]):
                return e.kids[:last + 1], foot, False
        for k in e.kids:
            found = find(k, False)
            if found:
                return found

    for _ in range(50):
        found = find(parse(text), True)
        if not found:
            break
        kids, moves, up = found
        segs = [(text.rfind('\n', 0, k.start) + 1, text.find('\n', k.close[1] if k.close else k.end) + 1) for k in kids]
        order = [i for i, k in enumerate(kids) if moves(k) == up] + [i for i, k in enumerate(kids) if moves(k) != up]
        gaps = [text[segs[i][1]:segs[i + 1][0]] for i in range(len(segs) - 1)] + ['']
        text = text[:segs[0][0]] + ''.join(text[slice(*segs[o])] + g for o, g in zip(order, gaps)) + text[segs[-1][1]:]
    return text


def set_attr(text, e, edits, name, value):
    """Set an attribute on e's start tag (a new line after the first attribute line, in the file's style)."""
    head = text[e.start:e.end]
    m = re.search(r'%s="[^"]*"' % re.escape(name), head)
    if m:
        if m.group(0) != '%s="%s"' % (name, value):
            edits.append((e.start + m.start(), e.start + m.end(), '%s="%s"' % (name, value)))
        return
    m = re.search(r'\n(\s*)' + re.escape(A) + r'layout_(width|height)="[^"]*"', head)
    if m:
        edits.append((e.start + m.start(), e.start + m.start(), '\n%s%s="%s"' % (m.group(1), name, value)))


def indent_of(text, pos):
    line_start = text.rfind('\n', 0, pos) + 1
    return text[line_start:pos]


def plain(name, text):
    root = parse(text)
    if root is None:
        return text
    files = refs.get(name, set())
    edits = []
    row = name in rows or name.startswith('item_') or '_item' in name
    screen = not row and root.attrs.get(A + 'layout_height') == 'match_parent'

    if name in PAGES or (row and root.attrs.get(A + 'layout_height') == 'match_parent' and not is_a(root.tag, FILL)):
        set_attr(text, root, edits, A + 'layout_height', 'match_parent' if name in PAGES else 'wrap_content')

    def must_frame(e, is_root):
        if vid(e) in containers or reads_as_frame(vid(e), files):
            return True
        return is_root and name in framed

    def linear(e, is_root):
        """The vertical LinearLayout that holds e's children now, or None."""
        if e.tag == 'LinearLayout':
            return e if e.attrs.get(A + 'orientation', 'horizontal') == 'vertical' else None
        if e.tag != 'FrameLayout' or len(e.kids) < 2 or name in frame_lp or any(k.tag.split('.')[-1] in lp_views or
                                                                       vid(k) in lp_ids or lower_camel(vid(k)) in lp_props for k in e.kids):
            return None
        if must_frame(e, is_root):
            if not is_root:
                return None
            # the root stays a FrameLayout: its children go into one inner vertical LinearLayout
            ind = indent_of(text, e.kids[0].start)
            first = e.kids[0].start - len(ind)
            last = e.close[0] - len(indent_of(text, e.close[0]))
            body = text[first:last]
            body = re.sub(r'(?m)^(?=.)', '    ', body)
            height = 'wrap_content' if row else 'match_parent'
            edits.append((first, last, '%s<LinearLayout\n%s    android:layout_width="match_parent"\n%s    android:layout_height="%s"\n'
                          '%s    android:orientation="vertical">\n%s%s</LinearLayout>\n'
                          % (ind, ind, ind, height, ind, body, ind)))
            return 'wrapped'
        edits.append((e.start + 1, e.start + 1 + len('FrameLayout'), 'LinearLayout'))
        edits.append((e.close[0] + 2, e.close[0] + 2 + len('FrameLayout'), 'LinearLayout'))
        set_attr(text, e, edits, A + 'orientation', 'vertical')
        return e

    def walk(e, is_root, fill_room):
        holder = linear(e, is_root)
        if holder == 'wrapped':
            return  # its children moved: a second run handles them
        fills = [k for k in e.kids if (is_a(k.tag, FILL) or vid(k) in containers) and k.attrs.get(A + 'orientation') != 'horizontal'
                 and k.attrs.get(A + 'layout_height') in
                 ('wrap_content', 'match_parent') and (k.kids or not is_a(k.tag, {'ScrollView', 'NestedScrollView', 'SwipeRefreshLayout'}))]
        # of several, the one that is match_parent, else those the code reads
        fills = [k for k in fills if k.attrs.get(A + 'layout_height') == 'match_parent'] or \
            [k for k in fills if vid(k) and any(re.search(r'R\.id\.%s\b' % vid(k), sources[p]) for p in files)] or fills
        if any(A + 'layout_weight' in k.attrs for k in e.kids):
            fills = []  # the room is given already
        for k in e.kids:
            if holder is not None and fill_room and k in fills:
                set_attr(text, k, edits, A + 'layout_height', '0dp')
                set_attr(text, k, edits, A + 'layout_weight', '1')
            elif holder is not None and k.attrs.get(A + 'layout_height') == 'wrap_content' and (k.tag == 'View' or (
                    fill_room and not k.kids and is_a(k.tag, EATS))):
                set_attr(text, k, edits, A + 'layout_height', '0dp')  # with no content it would take all the room left
            if k.attrs.get(A + 'visibility') is None and (
                    is_a(k.tag, STATE) or (vid(k) and STATE_ID.search(vid(k)) and not is_a(k.tag, FILL)
                                           and (set_visible_by_code if is_a(k.tag, {'LRVDummy'}) else shown_by_code)(vid(k), files))
                    or (is_a(k.tag, {'LRVDummy'}) and not (vid(k) and set_visible_by_code(vid(k), files)) and (row or not any(
                        re.search(r'\b%s\b' % (vid(k) or '\x00'), sources[p]) for p in files)))):
                set_attr(text, k, edits, A + 'visibility', 'gone')
            if stacked(e):
                above = [c for c in e.kids[:e.kids.index(k)] if vid(c) and not c.tag.endswith(HELPERS)]
                if above and not k.tag.endswith(HELPERS):
                    set_attr(text, k, edits, 'app:layout_constraintTop_toBottomOf', '@id/' + vid(above[-1]))
                    if 'xmlns:app' not in text[root.start:root.end]:
                        app_ns.append(1)
                elif 'app:layout_constraintTop_toBottomOf' in k.attrs:  # rule 6 moved it to the top
                    m = re.search(r'\n\s*app:layout_constraintTop_toBottomOf="[^"]*"', text[k.start:k.end])
                    edits.append((k.start + m.start(), k.start + m.end(), ''))
            if k.kids:
                walk(k, False, fill_room and k.attrs.get(A + 'layout_height') in ('match_parent', '0dp'))

    app_ns = []
    walk(root, True, screen)
    if app_ns:
        m = re.search(r'xmlns:android="[^"]*"', text[root.start:root.end])
        edits.append((root.start + m.end(), root.start + m.end(), '\n    xmlns:app="http://schemas.android.com/apk/res-auto"'))
    for a, b, new in sorted(edits, reverse=True):
        text = text[:a] + new + text[b:]
    return text


def main():
    changed = 0
    for n in layout_names:
        p = os.path.join(LAYOUTS, n + '.xml')
        with open(p, encoding='utf-8') as h:
            old = h.read()
        new = plain(n, bars_first(n, old))
        for _ in range(3):  # a wrapped root's children get their own turn
            again = plain(n, bars_first(n, new))
            if again == new:
                break
            new = again
        if new != old:
            with open(p, 'w', encoding='utf-8') as h:
                h.write(new)
            changed += 1
    print('plain-layouts: %d of %d layouts changed' % (changed, len(layout_names)), file=sys.stderr)


if __name__ == '__main__':
    main()
